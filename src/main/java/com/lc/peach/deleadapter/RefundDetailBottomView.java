/*
 * Shows a single themed button under a refund's details. onBindViewHolder paints the button
 * background through ChangeUtils. A tap starts RefundLogisticsActivity with the refund id,
 * distribution type and store id taken from the RefundDetailBottomItem that has been held since
 * construction.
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
import com.lc.peach.recycler.item.RefundDetailBottomItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Under a refused return: the buyer can send the goods back again through the return-shipping
 * form for this refund.
 */
public class RefundDetailBottomView extends DelegateAdapter.Adapter<RefundDetailBottomView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private RefundDetailBottomItem item;

    public RefundDetailBottomView(Context context, RefundDetailBottomItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_refund_bottom, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The background is set at bind time, so it follows the theme colour that ChangeUtils
        // gives at that moment.
        ChangeUtils.setViewBackground(holder.button);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund id goes under the key integral_order_id, together with
                // distribution_type and store_id; RevokeAndChangeView starts the same screen with
                // the same three keys, and the values are read from the item when the tap happens.
                context.startActivity(new Intent(context, RefundLogisticsActivity.class)
                        .putExtra("integral_order_id", item.order_goods_refund_id)
                        .putExtra("distribution_type", item.distribution_type)
                        .putExtra("store_id", item.store_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A single button row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 109;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.dele_refund_bottom_button);
        }
    }
}
