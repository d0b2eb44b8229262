/*
 * Shows the status head of an order detail as one vlayout row. Each bind recolours the row through
 * ChangeUtils and writes the status name, order number and creation time. It then parses
 * remaining_time to decide whether the countdown line appears and with what hours and minutes.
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
import com.lc.peach.recycler.item.OrderTitleFrightItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Status head of an order detail: status name, order number and time of creation. An unpaid
 * order also shows how long is left to pay (remaining_time, in seconds).
 */
public class OrderTitleFrightView extends DelegateAdapter.Adapter<OrderTitleFrightView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The item is read on each bind, so its values show as they stand when the row is bound.
     */
    private OrderTitleFrightItem item;
    private String order_attach_id;

    public OrderTitleFrightView(Context context, OrderTitleFrightItem item, String order_attach_id) {
        this.context = context;
        this.item = item;
        this.order_attach_id = order_attach_id;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_order_title_fright, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChangeUtils.setViewColor(holder.itemView);
        holder.status.setText(item.status_name);
        holder.number.setText("订单编号：" + item.order_attach_number);
        holder.time.setText("下单时间：" + item.create_time);
        // Stays 0 when remaining_time is null or not a number, because parseLong then throws and
        // the exception is swallowed. A value of 0 hides the countdown line.
        long seconds = 0;
        try {
            seconds = Long.parseLong(item.remaining_time);
        } catch (Exception ignored) {
        }
        // The line shows only for status "1" with time left. Any other status, or zero or negative
        // seconds, collapses it with GONE, so a reused holder loses it too.
        if ("1".equals(item.status) && seconds > 0) {
            holder.remaining.setVisibility(View.VISIBLE);
            // Whole hours, then the minutes left over, with seconds dropped. For example, 7500
            // gives 2 hours and 5 minutes (7500 / 3600 = 2, 7500 % 3600 = 300, 300 / 60 = 5).
            holder.remaining.setText("剩余" + seconds / 3600 + "小时" + seconds % 3600 / 60 + "分自动关闭");
        } else {
            holder.remaining.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView status;
        TextView number;
        TextView time;
        TextView remaining;

        public ViewHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.dele_order_title_status);
            number = itemView.findViewById(R.id.dele_order_title_number);
            time = itemView.findViewById(R.id.dele_order_title_time);
            remaining = itemView.findViewById(R.id.dele_order_title_remaining);
        }
    }
}
