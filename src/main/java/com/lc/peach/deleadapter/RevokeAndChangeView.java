/*
 * Shows a single themed button while a refund waits on the buyer. Binding paints the button
 * through ChangeUtils. A tap starts RefundLogisticsActivity with the refund id, distribution type
 * and store id read from the RevokeAndChangeItem at tap time. RefundDetailBottomView opens the
 * same screen with the same extras; only the item class, layout and view type differ.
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
import com.lc.peach.recycler.item.RevokeAndChangeItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Shown while the refund waits on the buyer: the button opens the return-shipping form for this
 * refund (order_goods_refund_id).
 */
public class RevokeAndChangeView extends DelegateAdapter.Adapter<RevokeAndChangeView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private RevokeAndChangeItem item;

    public RevokeAndChangeView(Context context, RevokeAndChangeItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_revoke_change, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Painted at bind time, so the button uses the theme colour current then.
        ChangeUtils.setViewBackground(holder.button);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read when tapped, so changes made to the item before the tap are the
                // ones sent; the refund id travels under the key integral_order_id.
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
        // This fixed type differs from the view type of every other adapter in these files.
        return 103;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.dele_revoke_change_button);
        }
    }
}
