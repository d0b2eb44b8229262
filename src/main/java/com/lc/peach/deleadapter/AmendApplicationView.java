/*
 * Shows a single card built from the one AmendApplicationItem given at construction: its content
 * text and a button. The button starts RefundLogisticsActivity with that item's refund id,
 * distribution type and store id, so the form opens for the same refund and store.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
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
import com.lc.peach.activity.RefundLogisticsActivity;
import com.lc.peach.recycler.item.AmendApplicationItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The seller asks the buyer to amend the return: shows the request and opens the return-shipping
 * form for this refund again.
 */
public class AmendApplicationView extends DelegateAdapter.Adapter<AmendApplicationView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Fixed for the adapter's lifetime; every bind reads this same item.
     */
    private AmendApplicationItem item;

    public AmendApplicationView(Context context, AmendApplicationItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_amend_application, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.content.setText(item.content);
        ChangeUtils.setViewBackground(holder.button);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund id travels under the integral_order_id key, the same extra name the
                // after-sales list uses for its own id.
                context.startActivity(new Intent(context, RefundLogisticsActivity.class)
                        .putExtra("integral_order_id", item.order_goods_refund_id)
                        .putExtra("distribution_type", item.distribution_type)
                        .putExtra("store_id", item.store_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one card whatever the item holds. The item given to the constructor must
        // therefore be non-null, since binding reads its fields directly.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type, different from the after-sales cards' type, so holders of the two
        // adapters are not mixed when recycled.
        return 108;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.dele_amend_application_content);
            button = itemView.findViewById(R.id.dele_amend_application_button);
        }
    }
}
