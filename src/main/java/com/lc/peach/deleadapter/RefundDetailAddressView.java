/*
 * Shows one return address from a RefundDetailAddressItem as a single row. onBindViewHolder writes
 * a receiver line with name and phone and an address line, each behind a fixed label, and it wires
 * the copy button. The copy joins name, phone and address with single spaces, puts the result on
 * the system clipboard as plain text and shows a short toast.
 */
package com.lc.peach.deleadapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.recycler.item.RefundDetailAddressItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Address the goods are to be sent back to; its copy button puts name, phone and address on the
 * clipboard for the courier form.
 */
public class RefundDetailAddressView extends DelegateAdapter.Adapter<RefundDetailAddressView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Read on every bind and on every copy tap, so a change to it shows after a redraw and is
     * copied at the next tap.
     */
    private RefundDetailAddressItem item;

    public RefundDetailAddressView(Context context, RefundDetailAddressItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_refund_address, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Name and phone are separated by two spaces on screen but by one space in the copied
        // text.
        holder.name.setText("收货人：" + item.name + "  " + item.phone);
        holder.address.setText("退货地址：" + item.address);
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard is looked up at tap time through the stored context.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // For example, name A, phone 123 and address B St copy as "A 123 B St"; "address"
                // is only the clip's description and is not part of the pasted text.
                clipboard.setPrimaryClip(ClipData.newPlainText("address", item.name + " " + item.phone + " " + item.address));
                ToastUtils.showShort("复制成功");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 102;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        TextView copy;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_refund_address_name);
            address = itemView.findViewById(R.id.dele_refund_address_address);
            copy = itemView.findViewById(R.id.dele_refund_address_copy);
        }
    }
}
