/*
 * Lists help-center sections, each row showing a section title above a nested vertical list of
 * that section's articles. Each bind gives the nested list a new LinearLayoutManager, the pool
 * passed in at construction and a new HelpCenterContentView over the section's articles, so every
 * row draws recycled article views from one shared pool.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.HelpCenterList;
import com.lc.peach.view.MyRecyclerview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HelpCenterAdapter extends DelegateAdapter.Adapter<HelpCenterAdapter.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<HelpCenterList.ResultBean> wntjItem;
    /**
     * Supplied by the caller and set on every nested list, so article views scrapped in one
     * section can be reused in another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;


    public HelpCenterAdapter(Activity activity, List<HelpCenterList.ResultBean> wanntn, RecyclerView.RecycledViewPool recycledViewPool) {
        this.activity = activity;
        this.recycledViewPool=recycledViewPool;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wanntn;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) (LayoutInflater.from(activity).inflate(R.layout.help_center, parent, false))));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes wntjItem directly, so the list must not change size unless the adapter
        // is notified.
        final HelpCenterList.ResultBean wntj = wntjItem.get(position);
        holder.tv1.setText(wntj.title);
        // Each bind makes a new manager instead of reusing the old one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerview.setLayoutManager(layoutManager);
        holder.recyclerview.setRecycledViewPool(recycledViewPool);
        // The new child adapter replaces any previous one, so a rebound row always shows the
        // current section's articles.
        HelpCenterContentView helpCenterContentView=new HelpCenterContentView(activity,wntj.article);
        holder.recyclerview.setAdapter(helpCenterContentView);
    }


    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.help_center_tv1)
        TextView tv1;
        @BindView(R.id.help_center_reclist)
        MyRecyclerview recyclerview;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
