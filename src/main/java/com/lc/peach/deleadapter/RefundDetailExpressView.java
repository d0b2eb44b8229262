/*
 * Shows the returned parcel from a RefundDetailExpressItem as one row of three labelled lines. The
 * courier name and the tracking number always show, even when they are empty. The phone line is
 * hidden when the phone is null or empty.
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
import com.lc.peach.recycler.item.RefundDetailExpressItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The parcel the buyer sent back: courier, tracking number and contact phone.
 */
public class RefundDetailExpressView extends DelegateAdapter.Adapter<RefundDetailExpressView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private RefundDetailExpressItem item;

    public RefundDetailExpressView(Context context, RefundDetailExpressItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_refund_express, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each value follows a fixed label by string concatenation, so a null value appears as the
        // text null after the label.
        holder.name.setText("物流公司：" + item.express_name);
        holder.number.setText("物流单号：" + item.express_number);
        holder.phone.setText("联系电话：" + item.phone);
        // Visibility is set in both cases because a reused holder would otherwise keep the state
        // of an earlier bind; the phone text is written first either way.
        holder.phone.setVisibility(TextUtils.isEmpty(item.phone) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A single row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 105;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView number;
        TextView phone;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_refund_express_name);
            number = itemView.findViewById(R.id.dele_refund_express_number);
            phone = itemView.findViewById(R.id.dele_refund_express_phone);
        }
    }
}
