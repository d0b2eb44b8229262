/*
 * Builds the one price breakdown card on an order detail page, as a single row of a vlayout
 * DelegateAdapter. The constructor keeps the money item and the order info. onBindViewHolder first
 * fills total, freight, red-packet and paid amount from moneyItem. It then picks which discount
 * rows to show from moneyItem.order_type, and for type "1" also from the global
 * MyApplication.swichInfo switches. ViewHolder gets its views through ButterKnife when each holder
 * is built, so every field is ready before any bind.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.entity.OrderDetailsInfo;
import com.lc.peach.recycler.item.OrderDetailsMoneyItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderDetailsMoneyView extends DelegateAdapter.Adapter<OrderDetailsMoneyView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private OrderDetailsMoneyItem moneyItem;
    /**
     * Supplies is_integral, balance_price, active_price and subtotal_coupon_price, while moneyItem
     * supplies the item amounts and order_type.
     */
    private OrderDetailsInfo mInfo;

    public OrderDetailsMoneyView(Activity activity, OrderDetailsMoneyItem moneyItem, OrderDetailsInfo info) {
        this.activity = activity;
        // Created once and handed back on every onCreateLayoutHelper call, so the card stacks in a
        // linear layout with the other delegate adapters.
        layoutHelper = new LinearLayoutHelper();
        this.moneyItem = moneyItem;
        mInfo = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The inflated root
        // is cast to ViewGroup before it goes to the scale helper, so shop_order_money must have a
        // ViewGroup root.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_money, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Amounts go after the ¥ sign unchanged. Nothing is formatted here, so they must already
        // be display strings.
        holder.allmoney.setText("¥" + moneyItem.goodMoney);
        holder.fright.setText("¥" + moneyItem.fright);
        ((TextView)holder.pocket.getChildAt(1)).setText("¥" + moneyItem.pocket);
        // When is_integral is "1", money is shown with no ¥ prefix and money_type gets a new
        // label. Any other value keeps the label from the layout. equals is called on is_integral,
        // so it must not be null.
        if (mInfo.is_integral.equals("1")) {
            holder.money_type.setText("实付积分:");
            holder.money.setText(moneyItem.money);
        } else {
            holder.money.setText("¥" + moneyItem.money);
        }
        ChangeUtils.setTextColor(holder.money);

        // order_type "1" shows the combined coupon, balance deduction and active rows. "2", "3"
        // and "4" hide everything except the active row and only relabel it. "6" shows coupon and
        // discount from order-level values. Any other value leaves visibility as the layout or a
        // previous bind set it.
        if (moneyItem.order_type.equals("1")) {
            holder.special.setVisibility(View.GONE);
            // The coupon row shows coupon plus pocket. For example, coupon "5" and pocket "2.5"
            // give 7.5f, and coup + "" gives "7.5" before money2points. Both must parse as floats,
            // or NumberFormatException is thrown.
            float coup = Float.parseFloat(moneyItem.coupon) + Float.parseFloat(moneyItem.pocket);
            ((TextView)holder.coupon.getChildAt(1)).setText("-¥" + Utils.money2points(coup + ""));
            // The coupon row is hidden only when both the coupon switch and the red-packet switch
            // are "0". If either one is on, the row shows.
            if (MyApplication.swichInfo.is_coupon.equals("0") && MyApplication.swichInfo.is_red_packet.equals("0")) {
                holder.coupon.setVisibility(View.GONE);
            } else {
                holder.coupon.setVisibility(View.VISIBLE);
            }
            holder.discount.setVisibility(View.VISIBLE);
            ((TextView)holder.discount.getChildAt(0)).setText("毛桃豆抵扣");
            ((TextView)holder.discount.getChildAt(1)).setText("-¥" + Utils.money2points(mInfo.balance_price));
            // active_price is shown as given, without money2points, unlike the coupon and balance
            // amounts.
            holder.order_detail_active.setVisibility(View.VISIBLE);
            ((TextView)holder.order_detail_active.getChildAt(1)).setText("-¥" + mInfo.active_price);
        } else if (moneyItem.order_type.equals("2")) {
            // Types 2, 3 and 4 run the same steps and differ only in the label written to child 0
            // of order_detail_active.
            holder.pocket.setVisibility(View.GONE);
            holder.coupon.setVisibility(View.GONE);
            holder.special.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
            holder.order_detail_active.setVisibility(View.VISIBLE);
            ((TextView)holder.order_detail_active.getChildAt(0)).setText("拼团");
            ((TextView)holder.order_detail_active.getChildAt(1)).setText("-¥" + mInfo.active_price);
        } else if (moneyItem.order_type.equals("3")) {
            holder.pocket.setVisibility(View.GONE);
            holder.coupon.setVisibility(View.GONE);
            holder.special.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
            holder.order_detail_active.setVisibility(View.VISIBLE);
            ((TextView)holder.order_detail_active.getChildAt(0)).setText("砍价");
            ((TextView)holder.order_detail_active.getChildAt(1)).setText("-¥" + mInfo.active_price);
        } else if (moneyItem.order_type.equals("4")) {
            holder.pocket.setVisibility(View.GONE);
            holder.coupon.setVisibility(View.GONE);
            holder.special.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
            holder.order_detail_active.setVisibility(View.VISIBLE);
            ((TextView)holder.order_detail_active.getChildAt(0)).setText("限时抢购");
            ((TextView)holder.order_detail_active.getChildAt(1)).setText("-¥" + mInfo.active_price);
        } else if(moneyItem.order_type.equals("6")) {
            // Type 6 takes the coupon amount from mInfo.subtotal_coupon_price instead of the
            // item's coupon plus pocket. It does not change the visibility of special or
            // order_detail_active.
            holder.coupon.setVisibility(View.VISIBLE);
            holder.discount.setVisibility(View.VISIBLE);
            ((TextView)holder.coupon.getChildAt(1)).setText("-¥" + Utils.money2points(mInfo.subtotal_coupon_price));
            ((TextView)holder.discount.getChildAt(0)).setText("毛桃豆抵扣");
            ((TextView)holder.discount.getChildAt(1)).setText("-¥" + Utils.money2points(mInfo.balance_price));
            ((TextView)holder.order_detail_active.getChildAt(1)).setText("-¥" + mInfo.active_price);
        }
    }

    public int getItemViewType(int position) {
        // Every position reports view type 8. The other order-detail adapters here return 7.
        return 8;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one card, so onBindViewHolder never reads position.
        return 1;
    }

    /**
     * Fields are package-private, not private, because the binding class writes them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_detail_allmoney)
        TextView allmoney;  //总价
        @BindView(R.id.order_detail_fright)
        TextView fright;  //运费
        @BindView(R.id.order_detail_coupon)
        RelativeLayout coupon;
        @BindView(R.id.order_detail_pocket)
        RelativeLayout pocket;
        @BindView(R.id.order_detail_discount)
        RelativeLayout discount;
        @BindView(R.id.order_detail_special)
        RelativeLayout special;
        @BindView(R.id.order_detail_money)
        TextView money; //付款金额
        @BindView(R.id.order_detail_money_type)
        TextView money_type;
        @BindView(R.id.rl_freight)
        RelativeLayout rl_freight;
        @BindView(R.id.order_detail_active)
        RelativeLayout order_detail_active;



        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so all fields are set before the first bind. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

    }
}
