/*
 * Shows a single heading row for the ClassFyOneItem given at construction: its title, plus an
 * "all" text that starts SearchResultActivity scoped to that category. The item is held by
 * reference, so a changed title appears only after this adapter is rebound.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.entity.ClassfyFragmentInfo;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Heading of the right-hand category list: the chosen first-level category's name and an "all"
 * link that searches the whole category.
 */
public class CLasfyTwoTitleView extends DelegateAdapter.Adapter<CLasfyTwoTitleView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClassfyFragmentInfo.ClassFyOneItem item;

    public CLasfyTwoTitleView(Activity activity, ClassfyFragmentInfo.ClassFyOneItem item) {
        this.activity = activity;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_clasfy_two_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The title is read from the shared item on every bind, not copied in the constructor.
        holder.title.setText(item.title);
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category id goes out twice, as oneclass and as goods_classify_id, and adv_id
                // goes as oneadv, with status 0 and an empty goods_name. These are the same extras
                // a ClasifyHotAdapter cell sends, so both routes open the same search.
                activity.startActivity(new Intent(activity, SearchResultActivity.class)
                        .putExtra("oneclass", item.goods_classify_id)
                        .putExtra("oneadv", item.adv_id)
                        .putExtra("goods_classify_id", item.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A heading is always a single row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView all;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_clasfy_two_title);
            all = itemView.findViewById(R.id.dele_clasfy_two_all);
        }
    }
}
