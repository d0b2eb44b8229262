/*
 * Shows the store-order list in a vlayout page as one card per order in orderList. Each bind fills
 * the shop name and a state label from statusName, then rebuilds the goods block by inflating one
 * row per ordered good into the card's container. It also writes the totals line and sets a click
 * that opens MyOrderDetailsActivity. The constructor caps how many spare order cards the caller's
 * recycled pool keeps.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.MyOrderDetailsActivity;
import com.lc.peach.entity.OrderListBean;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Order cards of the store-order list: shop name and order state, the goods (picture, name,
 * attribute, price, quantity) and the total with freight. A tap opens the order detail. The page
 * appends further pages to orderList. status is the list's own filter ("" all, "0" unpaid ...).
 */
public class MyOrderAdapter extends DelegateAdapter.Adapter<MyOrderAdapter.ViewHolder> {
    /**
     * This single view type covers every card, and the pool limit in the constructor is keyed by
     * this same value.
     */
    private static final int TYPE = 161;
    private Activity activity;
    private LayoutHelper layoutHelper;
    public List<OrderListBean.ResultBean.DataBean> orderList;
    private String status;

    public MyOrderAdapter(Activity activity, List<OrderListBean.ResultBean.DataBean> orderList, RecyclerView.RecycledViewPool viewPool, String status) {
        this.activity = activity;
        this.orderList = orderList;
        this.status = status;
        layoutHelper = new LinearLayoutHelper();
        // Up to 10 detached cards of this type stay in the pool passed in by the caller, ready for
        // reuse.
        viewPool.setMaxRecycledViews(TYPE, 10);
    }

    /**
     * "0" unpaid, "1" paid and waiting, "2" waiting for pickup (distribution_type "2") or delivery,
     * "3" done, "4" to "6" closed.
     */
    private static String statusName(OrderListBean.ResultBean.DataBean order) {
        // A null status is treated as "" and reaches the default branch, which shows the raw
        // value, so unknown codes appear as received.
        String s = order.status == null ? "" : order.status;
        switch (s) {
            case "0":
                return "待付款";
            case "1":
                return "待发货";
            case "2":
                // For example, status "2" with distribution_type "2" gives the pickup label, and
                // any other type gives the receive label.
                return "2".equals(order.distribution_type) ? "待自提" : "待收货";
            case "3":
                return "已完成";
            case "4":
            case "5":
            case "6":
                return "交易关闭";
            default:
                return s;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_my_order_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderListBean.ResultBean.DataBean order = orderList.get(position);
        // Missing store data leaves the shop name blank instead of failing.
        holder.shop.setText(order.store_list == null ? "" : order.store_list.store_name);
        holder.state.setText(statusName(order));
        ChangeUtils.setTextColor(holder.state);
        // The container is cleared first because holders are reused; without this, goods rows from
        // a previous order would stay above this order's rows.
        holder.goods.removeAllViews();
        for (MyOrderGoodItem good : order.order_goods_list) {
            // Each row is inflated against the container for its layout params but not attached,
            // then added explicitly once its texts are set.
            View row = LayoutInflater.from(activity).inflate(R.layout.dele_order_good_row, holder.goods, false);
            GlideLoader.getInstance().get(activity, good.file, (ImageView) row.findViewById(R.id.dele_order_good_pic));
            ((TextView) row.findViewById(R.id.dele_order_good_name)).setText(good.goods_name);
            ((TextView) row.findViewById(R.id.dele_order_good_attr)).setText(good.attr);
            ((TextView) row.findViewById(R.id.dele_order_good_price)).setText("¥" + good.single_price);
            ((TextView) row.findViewById(R.id.dele_order_good_number)).setText("x" + good.quantity);
            holder.goods.addView(row);
        }
        // Built from the order's own totals. For example, number 2, subtotal 99.00 and freight
        // 10.00 give "共2件商品 合计：¥99.00（含运费¥10.00）".
        holder.total.setText("共" + order.number + "件商品 合计：¥" + order.subtotal_price + "（含运费¥" + order.subtotal_freight_price + "）");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order's order_attach_id is sent under the "integral_order_id" extra key.
                activity.startActivity(new Intent(activity, MyOrderDetailsActivity.class).putExtra("integral_order_id", order.order_attach_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no cards.
        return orderList == null ? 0 : orderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView shop;
        TextView state;
        LinearLayout goods;
        TextView total;

        public ViewHolder(View itemView) {
            super(itemView);
            shop = itemView.findViewById(R.id.dele_my_order_shop);
            state = itemView.findViewById(R.id.dele_my_order_state);
            goods = itemView.findViewById(R.id.dele_my_order_goods);
            total = itemView.findViewById(R.id.dele_my_order_total);
        }
    }
}
