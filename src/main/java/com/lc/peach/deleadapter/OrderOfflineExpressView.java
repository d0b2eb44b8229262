/*
 * Does the same job as OrderExpressView, but inflates shop_order_order_offline and shows only the
 * order number and order time, with no note line. onBindViewHolder writes both texts and attaches
 * a listener to copy. On a tap, the listener puts the order number on the clipboard and shows a
 * short toast. The constructor makes the single LinearLayoutHelper that the vlayout container gets
 * from onCreateLayoutHelper.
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

public class OrderOfflineExpressView extends DelegateAdapter.Adapter<OrderOfflineExpressView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private OrderExpressItem orderExpressItem;

    public OrderOfflineExpressView(Activity activity, OrderExpressItem orderExpressItem){
        this.activity = activity;
        this.orderExpressItem = orderExpressItem;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The layout root
        // must be a ViewGroup for the cast.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_order_offline, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each value is joined after a fixed label. This row has no message field to guard against
        // null.
        holder.ddbh.setText("订单编号:"+orderExpressItem.orderNumber);
        holder.time.setText("下单时间:"+orderExpressItem.orderTime);
        // Every bind replaces the previous listener. orderNumber is read at tap time, not at bind
        // time.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is fetched from the stored Activity each time the label is
                // tapped.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderExpressItem.orderNumber);
                ToastUtils.showShort("复制成功");
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type 7, shared with OrderExpressView and OrderDistTelView.
        return 7;
    }

    @Override
    public int getItemCount() {
        // There is a single row, so position is always 0.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.order_detail_order_ddbh)
        TextView ddbh; //订单编号

        @BindView(R.id.order_detail_order_copy)
        TextView copy;  //复制订单编号

        @BindView(R.id.order_detail_order_time)
        TextView time; //下单时间

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here sets ddbh, copy and time before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }

    }
}
