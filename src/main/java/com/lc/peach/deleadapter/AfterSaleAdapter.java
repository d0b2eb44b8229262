/*
 * Shows one after-sales card per list entry in a vlayout DelegateAdapter, stacked by a linear
 * layout helper. Binding fills the shop name, a translated refund state and a single goods row
 * built on the fly. It then sets a tap that starts RefundDetailsActivity with that entry's goods
 * line.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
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
import com.lc.peach.activity.RefundDetailsActivity;
import com.lc.peach.entity.AfterSalesList;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * After-sales cards: shop, the refunded goods (picture, name, attribute, price, quantity) and the
 * refund state. A tap opens the refund progress of that goods line (order_goods_id). The page
 * appends further pages to list.
 */
public class AfterSaleAdapter extends DelegateAdapter.Adapter<AfterSaleAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference, not copied; a null list is shown as no cards.
     */
    public List<AfterSalesList.ResultBean.DataBean> list;

    public AfterSaleAdapter(Context context, List<AfterSalesList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Refund states: "0" under review, "1" agreed, "2" refused, "3" refunded; others as sent.
     */
    private static String statusName(String status) {
        // For example, "2" gives the refused text, "5" comes back unchanged, and null gives "", so
        // the result is never null.
        if ("0".equals(status)) {
            return "退款审核中";
        } else if ("1".equals(status)) {
            return "商家已同意";
        } else if ("2".equals(status)) {
            return "商家已拒绝";
        } else if ("3".equals(status)) {
            return "退款成功";
        }
        return status == null ? "" : status;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each card is inflated without attaching to parent and passed through the screen-scaling
        // helper before the holder looks up its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_order_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AfterSalesList.ResultBean.DataBean item = list.get(position);
        // A missing store object leaves the shop name blank rather than failing.
        holder.shop.setText(item.order_goods_refund_store == null ? "" : item.order_goods_refund_store.store_name);
        // The state comes from the nested refund record when there is one, otherwise from the
        // entry's own status.
        holder.state.setText(statusName(item.order_goods_refund_list == null ? item.status : item.order_goods_refund_list.status));
        ChangeUtils.setTextColor(holder.state);
        // Holders are recycled, so rows added by an earlier bind must be cleared, or goods rows
        // would pile up on the card.
        holder.goods.removeAllViews();
        // The row takes the goods container as parent for its layout params but is attached only
        // later, by addView.
        View row = LayoutInflater.from(context).inflate(R.layout.dele_order_good_row, holder.goods, false);
        GlideLoader.getInstance().get(context, item.file, (ImageView) row.findViewById(R.id.dele_order_good_pic));
        ((TextView) row.findViewById(R.id.dele_order_good_name)).setText(item.goods_name);
        ((TextView) row.findViewById(R.id.dele_order_good_attr)).setText(item.attr);
        ((TextView) row.findViewById(R.id.dele_order_good_price)).setText("¥" + item.single_price);
        ((TextView) row.findViewById(R.id.dele_order_good_number)).setText("x" + item.quantity);
        holder.goods.addView(row);
        // The bottom text view is reused as a fixed "view details" label.
        holder.total.setText("查看详情");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's order_goods_id travels under the integral_order_id extra key. The
                // final item captured here ties the tap to the entry bound at this time.
                context.startActivity(new Intent(context, RefundDetailsActivity.class).putExtra("integral_order_id", item.order_goods_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant view type, so all cards of this adapter share
        // one recycled holder pool.
        return 162;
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
