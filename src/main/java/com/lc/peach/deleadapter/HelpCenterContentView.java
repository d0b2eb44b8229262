/*
 * Lists the articles of one help-center section as title rows. Tapping a row opens WebActivity
 * with the article's title and a page address built from its article_id. HelpCenterAdapter creates
 * one instance per section and sets it on a nested RecyclerView that uses a LinearLayoutManager.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.entity.HelpCenterList;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HelpCenterContentView extends DelegateAdapter.Adapter<HelpCenterContentView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<HelpCenterList.ResultBean.ArticleBean> wntjItem;

    public HelpCenterContentView(Activity activity, List<HelpCenterList.ResultBean.ArticleBean> wanntn) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wanntn;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) (LayoutInflater.from(activity).inflate(R.layout.help_center_item2, parent, false))));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured as final so the click listener below opens the article bound at
        // this moment. Rebinding the row replaces the listener.
        final HelpCenterList.ResultBean.ArticleBean homeBanenerItems = wntjItem.get(position);
        holder.tv1.setText(homeBanenerItems.title);
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is a fixed prefix with article_id appended as-is, so an id of 12
                // gives an address ending in article_id=12. The title is passed along with it.
                WebActivity.startActivitys(activity, homeBanenerItems.title, "https://app.example/v2.0/html/article_view?article_id=" + homeBanenerItems.article_id);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty section shows no rows.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.help_center_tv2)
        TextView tv1;
        @BindView(R.id.help_center_rl)
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
