/*
 * Renders one row per ordered good as a linear section of a vlayout DelegateAdapter: image, name,
 * attribute, price and quantity, with a tap on the row opening the goods details screen.
 * onBindViewHolder first decides from pay_type, frightstatus and status whether the refund area
 * may appear at all. If it may, inputrefund applies further checks on the collage item, the paid
 * amount and the after-sale flag, wires the refund button to a screen chosen by status, and labels
 * it through setType. The goods list and collage item are references held from construction, and
 * the list's size sets the row count.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.RefundDetailsActivity;
import com.lc.peach.activity.RefundTypeActivity;
import com.lc.peach.entity.RefundItemData;
import com.lc.peach.recycler.item.CollageLineItem;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class OrderDetailsGoodView extends DelegateAdapter.Adapter<OrderDetailsGoodView.ViewHolder> {

    private Activity activity;
    private List<MyOrderGoodItem> goodItems;
    private LayoutHelper layoutHelper;
    /**
     * May be null; it only matters when present with state "1", which hides every row's refund
     * area.
     */
    private final CollageLineItem mCollageItem;

    public OrderDetailsGoodView(Activity activity, List<MyOrderGoodItem> goodItems, CollageLineItem collageItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodItems = goodItems;
        mCollageItem = collageItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, then passed through the scale
        // helper before the holder binds its fields.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.order_details_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes goodItems directly, so the list must not change size without the
        // adapter being told.
        MyOrderGoodItem item = goodItems.get(position);

        GlideLoader.getInstance().get(activity, item.file, holder.goodiv);
        holder.title.setText(item.goods_name);
        holder.goodattr.setText(item.attr);
        holder.goodprice.setText(MoneyUtils.setMoneyAndSymbol("¥" + item.single_price, 0.75f));
        ChangeUtils.setTextColor(holder.goodprice);
        holder.number.setText("x" + item.quantity);

        // The listener captures this row's item; binding the holder to another position replaces
        // it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(activity, item.goods_id);
            }
        });

        // The status fields are compared with equals and must be non-null. Example: pay_type "1",
        // frightstatus "2", status "3.1" reaches inputrefund; the same with frightstatus "0" hides
        // the area.
        if (item.pay_type.equals("1")) {
            if (item.frightstatus.equals("0")) {
                holder.refund.setVisibility(View.GONE);
            } else {
                if (item.status.equals("4.4") || item.status.equals("6.1")) {
                    holder.refund.setVisibility(View.GONE);
                } else {
                    inputrefund(holder, item);
                }
            }
        } else {
            // For any other pay_type only frightstatus "3", "4" or "5" can show refunds; "5" skips
            // the "4.4"/"6.1" exclusion, so pay_type "2", frightstatus "5", status "4.4" still
            // reaches inputrefund.
            if (item.frightstatus.equals("3")) {

                if (item.status.equals("4.4") || item.status.equals("6.1")) {
                    holder.refund.setVisibility(View.GONE);
                } else {
                    inputrefund(holder, item);
                }

            } else if (item.frightstatus.equals("4")) {
                if (item.status.equals("4.4") || item.status.equals("6.1")) {
                    holder.refund.setVisibility(View.GONE);
                } else {
                    inputrefund(holder, item);
                }
            } else if (item.frightstatus.equals("5")) {
                inputrefund(holder, item);
            } else {
                holder.refund.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sets up the refund area for a row that passed the checks in onBindViewHolder. The early
     * returns hide the area and leave the button's text and listener as they were.
     */
    private void inputrefund(ViewHolder holder, MyOrderGoodItem item) {
        if (mCollageItem != null) {
            if (mCollageItem.state.equals("1")) {
                holder.refund.setVisibility(View.GONE);
                return;
            }
        }
        // Only the exact text "0.00" counts as a zero amount here.
        if (item.trueMoney.equals("0.00")) {//金额为0
            holder.refund.setVisibility(View.GONE);
            return;
        }
        // Even when this hides the area, the button's listener and label below are still set.
        holder.refund.setVisibility(item.sale_after_status.equals("1") ? View.VISIBLE : View.GONE);

        holder.tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Statuses "1.1" to "4.1" in this list open the refund type screen with a
                // RefundItemData copied from the item; the "5.x" statuses, "4.2" and "4.3" open
                // refund details with order_goods_id under "integral_order_id"; any other status,
                // such as "0.1" or "2.2", does nothing on tap.
                switch (item.status){
                    case "1.1":
                    case "1.2":
                    case "1.3":
                    case "2.1":
                    case "3.1":
                    case "4.1":
                        RefundItemData refundItem = new RefundItemData();
                        refundItem.order_goods_id = item.order_goods_id;
                        refundItem.goods_name = item.goods_name;
                        refundItem.attr = item.attr;
                        refundItem.file = item.file;
                        refundItem.status = item.status;
                        refundItem.distribution_type = item.distribution_type;

                        refundItem.is_integral=item.is_integral;

                        activity.startActivity(new Intent(activity, RefundTypeActivity.class).putExtra("refundItem", refundItem));
                       break;
                    case "5.1":
                    case "5.2":
                    case "5.3":
                    case "5.4":
                    case "5.5":
                    case "5.6":
                    case "5.7":
                    case "4.2":
                    case "4.3":
                        activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id", item.order_goods_id));

                        break;
                    default:
                        break;


                }

            }
        });

        // The label comes from the same status, so text and tap target stay in step.
        holder.tk.setText(setType(item.status,item.is_integral));

    }
    /**
     * Maps an order-goods status to the refund button's text; for some statuses is_integral "1"
     * picks the points wording over the money wording. Example: "5.1" with is_integral "1" gives
     * "申请退积分中", otherwise "申请退款中". Statuses not listed return the empty string.
     */
    private String setType(String status,String is_integral){
        String statusStr ="";
        switch (status){
            case "0.1":
            case "1.1":
            case "1.2":
            case "1.3":
            case "2.1":
            case "2.2":
                if(is_integral.equals("1")){
                    statusStr="退积分";
                }else{
                    statusStr="退款";
                }
                break;
            case "3.1":
            case "4.1":
                statusStr="申请售后";
                break;
            case "4.2":
                if(is_integral.equals("1")){
                   statusStr="退积分成功 ";
                }else{
                    statusStr="退款成功 ";
                }
                break;
            case "4.3":
                statusStr="退货成功 ";
                break;
            case "5.1":
                if(is_integral.equals("1")){
                    statusStr="申请退积分中";
                }else{
                    statusStr="申请退款中";
                }
                break;
            case "5.2":
                statusStr="申请退款中";
                break;
            case "5.3":
                statusStr="同意退货,请填写物流单号";
                break;
            case "5.4":
                statusStr="退货中";
                break;
            case "5.5":
            case "5.6":
            case "5.7":
                if(is_integral.equals("1")){
                    statusStr="退积分失败";
                }else{
                    statusStr="退款失败";
                }
                break;
            default:
                break;

        }
        return statusStr;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares type 5, which differs from the 7 used by OrderDetailsJfView, so the two
        // kinds of rows are kept apart.
        return 5;
    }

    @Override
    public int getItemCount() {
        return goodItems.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binding class
     * and are not null after it returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_order_detail_goodiv)
        ImageView goodiv;
        @BindView(R.id.shop_order_detail_goodtitle)
        TextView title;
        @BindView(R.id.shop_order_detail_goodattr)
        TextView goodattr;
        @BindView(R.id.shop_order_detail_goodprice)
        TextView goodprice;
        @BindView(R.id.shop_order_detail_number)
        TextView number;
        @BindView(R.id.shop_order_detail_frfund)
        ViewGroup refund;
        @BindView(R.id.shop_order_detail_tk)
        TextView tk;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
