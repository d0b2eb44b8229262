/*
 * Shows the refusal reason from a RefundDetailFailItem as one labelled line in a single-row
 * section; nothing in it reacts to taps.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.RefundDetailFailItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Why the refund was refused.
 */
public class RefundDetailFailView extends DelegateAdapter.Adapter<RefundDetailFailView.ViewHolder> {
    private Context context;
    /**
     * Created once per adapter and returned each time onCreateLayoutHelper is asked, so the
     * section keeps one linear layout.
     */
    private LayoutHelper layoutHelper;
    private RefundDetailFailItem item;

    public RefundDetailFailView(Context context, RefundDetailFailItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_refund_fail, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label and the reason are joined by concatenation, so a null reason shows as null
        // after the label, and an empty reason still leaves the label visible.
        holder.reason.setText("拒绝原因：" + item.reason);
    }

    @Override
    public int getItemCount() {
        // A single row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 107;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView reason;

        public ViewHolder(View itemView) {
            super(itemView);
            reason = itemView.findViewById(R.id.dele_refund_fail_reason);
        }
    }
}
