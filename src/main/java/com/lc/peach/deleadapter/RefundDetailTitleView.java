/*
 * Shows the head of a refund detail page from a RefundDetailTitleItem in one row. onBindViewHolder
 * tints the whole row through ChangeUtils and writes the title, content and time. Content and time
 * are each hidden when their text is null or empty, so a state with only a title shows a single
 * line.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.RefundDetailTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Head of the refund detail page: the refund state, its explanation and time, on the theme colour.
 */
public class RefundDetailTitleView extends DelegateAdapter.Adapter<RefundDetailTitleView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private RefundDetailTitleItem item;

    public RefundDetailTitleView(Context context, RefundDetailTitleItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_refund_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The colour is applied on every bind, so the head follows the theme colour current at
        // that time.
        ChangeUtils.setViewColor(holder.itemView);
        holder.title.setText(item.title);
        holder.content.setText(item.content);
        // Visibility is set both ways because a holder may be rebound with an item that has
        // different fields filled.
        holder.content.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        holder.time.setText(item.time);
        // Time follows the same rule as content, independently of it, so either line can show
        // without the other.
        holder.time.setVisibility(TextUtils.isEmpty(item.time) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A single row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 101;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_refund_title_title);
            content = itemView.findViewById(R.id.dele_refund_title_content);
            time = itemView.findViewById(R.id.dele_refund_title_time);
        }
    }
}
