/*
 * Shows an order's number, order time and buyer note as a single vlayout row, with a tap target
 * that copies the order number. onBindViewHolder fills the three texts from the OrderExpressItem
 * and attaches a click listener to copy. On a tap, the listener puts orderNumber on the system
 * clipboard and shows a short toast. The ViewHolder gets its four TextViews through ButterKnife
 * when it is built.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.recycler.item.OrderExpressItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderExpressView extends DelegateAdapter.Adapter<OrderExpressView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private OrderExpressItem orderExpressItem;

    public OrderExpressView(Activity activity, OrderExpressItem orderExpressItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.orderExpressItem = orderExpressItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_order, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null message becomes an empty string, so the row shows only the label instead of
        // "null".
        holder.tv_order_des.setText("订单备注:" + (orderExpressItem.message != null ? orderExpressItem.message : ""));
        holder.ddbh.setText("订单编号:" + orderExpressItem.orderNumber);
        holder.time.setText("下单时间:" + orderExpressItem.orderTime);
        // Every bind sets a new listener in place of the old one. The listener reads
        // orderExpressItem when tapped, so it copies whatever orderNumber holds at that moment.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service comes from the Activity kept by the constructor. The cast
                // is to the android.content ClipboardManager that is imported.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderExpressItem.orderNumber);
                // The toast appears only after setText returns, once the number is on the
                // clipboard.
                ToastUtils.showShort("复制成功");
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type 7, the same value the phone and offline order rows use.
        return 7;
    }

    @Override
    public int getItemCount() {
        // There is one row per adapter, so position is never read.
        return 1;
    }

    /**
     * Fields stay package-private so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_detail_order_ddbh)
        TextView ddbh; //订单编号

        @BindView(R.id.order_detail_order_copy)
        TextView copy;  //复制订单编号

        @BindView(R.id.order_detail_order_time)
        TextView time; //下单时间

        @BindView(R.id.tv_order_des)
        TextView tv_order_des; //备注

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills all four fields before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }

    }
}
