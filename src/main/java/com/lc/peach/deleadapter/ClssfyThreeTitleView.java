/*
 * Shows one title row for the ClssfyThreeTitleItem given at construction. The whole row is
 * clickable and starts SearchResultActivity for that item's goods_classify_id, with status 0 and
 * an empty goods name.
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
import com.lc.peach.recycler.item.ClssfyThreeTitleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Title row of a second-level category in the right-hand list; a tap searches that category.
 */
public class ClssfyThreeTitleView extends DelegateAdapter.Adapter<ClssfyThreeTitleView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClssfyThreeTitleItem item;

    public ClssfyThreeTitleView(Activity activity, ClssfyThreeTitleItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_clssfy_three_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The title is read from the held item on every bind, so a changed title shows once the
        // adapter is rebound.
        holder.title.setText(item.title);
        // The listener is set on itemView, so a tap anywhere in the row starts the search, not
        // only a tap on the text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the category id, status and empty name, the same extras a
                // ClssfyThreeItemView cell sends.
                activity.startActivity(new Intent(activity, SearchResultActivity.class)
                        .putExtra("goods_classify_id", item.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A title is always a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_clssfy_three_title);
        }
    }
}
