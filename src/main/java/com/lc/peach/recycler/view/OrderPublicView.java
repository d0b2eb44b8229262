/*
 * Binds one order summary item to the bottom section of an order-confirmation list. It formats the
 * total, freight, coupon, red-packet, discount and balance amounts into child TextViews, then
 * decides which rows show from the item's order_type, the global switch info and the saved payment
 * method. The balance toggle, the coupon dialog and the red-packet dialog write the user's choice
 * back into the same OrderPublicItem and into preferences. They then post EventBus events
 * (MaotaoPay, MinmoneyPay, ConfirmOrderChange) so listeners can recompute the order. isMao mirrors
 * the toggle state, and every load re-reads it from preferences.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.dialog.ConfirmOrderCouponDialog;
import com.lc.peach.dialog.ConfirmOrderPocketDialog;
import com.lc.peach.eventbus.ConfirmOrderChange;
import com.lc.peach.recycler.item.GoodCouponItem;
import com.lc.peach.recycler.item.OrderPublicItem;
import com.lc.peach.recycler.item.RedPocketItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description
 * 订单标准布局中的底部item
 */
public class OrderPublicView extends ViewHolder<OrderPublicItem> {
    /**
     * These fields are filled by OrderPublicView_ViewBinding. load reaches their labels and icons
     * by child index (getChildAt(1), getChildAt(2)), so the child order inside each row's layout
     * must stay as it is.
     */
    @BindView(R.id.public_bottom_coupomn_and_pocket)
    LinearLayout couponAndPocket;
    @BindView(R.id.public_bottom_minmoney)
    RelativeLayout minmoney;
    @BindView(R.id.public_bottom_pocket)
    RelativeLayout pocket;
    @BindView(R.id.public_bottom_allmoney)
    TextView allmoney;
    @BindView(R.id.public_bottom_fright)
    TextView fright;
    @BindView(R.id.public_bottom_peach)
    LinearLayout peach;
    @BindView(R.id.public_bottom_coupon)
    LinearLayout coupon;
    @BindView(R.id.public_bottom_redpocket)
    LinearLayout redpocket;
    @BindView(R.id.public_bottom_discount)
    LinearLayout discount;
    @BindView(R.id.public_bottom_ismaotao)
    RelativeLayout ismaotao;
    /**
     * Each click on the coupon or red-packet row replaces these with a new dialog instance, so
     * they hold only the most recent one.
     */
    public ConfirmOrderCouponDialog dialog;
    public ConfirmOrderPocketDialog redpocketDialog;
    /**
     * True when the balance toggle shows unchecked, so the next click checks it. load derives it
     * from the saved preference, where "1" means checked and leaves this false.
     */
    boolean isMao = false;

    public OrderPublicView(AppRecyclerAdapter adapter, Context context, View item) {
        super(adapter, context, item);
    }

    @Override
    public int resourceId() {
        return R.layout.item_order_bottom_public;
    }

    //最低消费传递到item
    public static class MinmoneyPay {
        /**
         * Posted after the coupon dialog completes, carrying the dialog's minmoneyType, which may
         * be null.
         */
        public MinmoneyPay(String isminmoney) {
            this.isMinmoney = isminmoney;
        }

        /**
         * The empty default is assigned before the constructor body runs, so the constructor
         * argument, null included, replaces it.
         */
        public String isMinmoney = "";
    }

    //毛桃传递到item
    public static class MaotaoPay {
        /**
         * Posted when the balance toggle flips: "1" when it becomes checked, "0" when it becomes
         * unchecked.
         */
        public MaotaoPay(String isMao) {
            this.isMao = isMao;
        }

        public String isMao = "";
    }

    /**
     * Runs on every bind and rebuilds all texts, visibilities and listeners from the item. Choices
     * that the dialogs store back into the item therefore appear once notifyDataSetChanged rebinds
     * this holder.
     */
    @Override
    public void load(int position, final OrderPublicItem orderBottomItem) {
        ((TextView) minmoney.getChildAt(1)).setText("减" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.coupon)) + "元");
        ((TextView) pocket.getChildAt(1)).setText("减" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.redpocket)) + "元");
        allmoney.setText("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.total)));
        fright.setText("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.fright)));

        //初始化毛桃
        if (MyApplication.basePreferences.readOrderMaotao().equals("1")) {
            ((ImageView) ismaotao.getChildAt(2)).setImageResource(R.mipmap.public_check_on);
            // Checked state: tinted check icon, with isMao false so the next click unchecks.
            ChangeUtils.setImageColor( ((ImageView) ismaotao.getChildAt(2)));
            isMao = false;

        } else {
            ((ImageView) ismaotao.getChildAt(2)).setImageResource(R.mipmap.syt_nochoose);
            ((ImageView) ismaotao.getChildAt(2)).setColorFilter(null);
            // Unchecked state: plain icon with its tint cleared, with isMao true so the next click
            // checks. Further down, balance_price is cast to int, which truncates, so 12.9 shows
            // as -¥12.
            isMao = true;

        }
        ((TextView) peach.getChildAt(2)).setText("-¥" + (int) orderBottomItem.balance_price);
        ((TextView) peach.getChildAt(1)).setText("(余额：" + orderBottomItem.maotao_price1 + ")");
        ((TextView) coupon.getChildAt(1)).setText("-¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.coupon)));
        ((TextView) redpocket.getChildAt(1)).setText("-¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.redpocket)));
        ((TextView) discount.getChildAt(1)).setText("-¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.discount_price)));


        // The coupon entry row and the coupon line show only when switch info exists and is_coupon
        // is "1". Any other value, or a null, hides both.
        if(MyApplication.swichInfo!=null && MyApplication.swichInfo.is_coupon!=null){
            if (MyApplication.swichInfo.is_coupon.equals("1")) {
                minmoney.setVisibility(View.VISIBLE);
                coupon.setVisibility(View.VISIBLE);
            } else {
                minmoney.setVisibility(View.GONE);
                coupon.setVisibility(View.GONE);
            }
        }else{
            minmoney.setVisibility(View.GONE);
            coupon.setVisibility(View.GONE);
        }





        // order_type "1" shows the coupon-and-packet block; the literal is on the left, so a null
        // order_type falls into the hiding branch. In this method redpocket is only ever set to
        // GONE, so outside that branch it keeps whatever visibility it already had.
        if ("1".equals(orderBottomItem.order_type)) {
            couponAndPocket.setVisibility(View.VISIBLE);
            coupon.setVisibility(View.VISIBLE);
            discount.setVisibility(View.VISIBLE);

        } else {
            couponAndPocket.setVisibility(View.GONE);

            coupon.setVisibility(View.GONE);
            redpocket.setVisibility(View.GONE);
            discount.setVisibility(View.GONE);
        }

        // Runs after the branch above, so the discount row ends hidden for every order_type.
        discount.setVisibility(View.GONE);

        ((ImageView) ismaotao.getChildAt(2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the toggle according to isMao, saves "1" or "0" so the next load restores
                // the same state, and posts MaotaoPay with that value.
                if (isMao) {
                    ((ImageView) ismaotao.getChildAt(2)).setImageResource(R.mipmap.public_check_on);
                    ChangeUtils.setImageColor( ((ImageView) ismaotao.getChildAt(2)));
                    isMao = false;
                    MyApplication.basePreferences.saveOrderMaotao("1");
                    EventBus.getDefault().post(new MaotaoPay("1"));

                } else {
                    ((ImageView) ismaotao.getChildAt(2)).setImageResource(R.mipmap.syt_nochoose);
                    ((ImageView) ismaotao.getChildAt(2)).setColorFilter(null);
                    isMao = true;
                    MyApplication.basePreferences.saveOrderMaotao("0");
                    EventBus.getDefault().post(new MaotaoPay("0"));

                }
            }
        });

        // Paying by points hides every deduction row and leaves only total and freight. Other
        // payment methods show the balance toggle and peach row, although the checks below may
        // hide them again.
        boolean point = MyApplication.basePreferences.readOrderPayMent().equals("point");
        if(point){
            minmoney.setVisibility(View.GONE);
            ismaotao.setVisibility(View.GONE);
            pocket.setVisibility(View.GONE);
            peach.setVisibility(View.GONE);
            couponAndPocket.setVisibility(View.GONE);
            coupon.setVisibility(View.GONE);
            redpocket.setVisibility(View.GONE);
            discount.setVisibility(View.GONE);

            allmoney.setText("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.total)));
            fright.setText("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderBottomItem.fright)));
        }else{
            ismaotao.setVisibility(View.VISIBLE);
            peach.setVisibility(View.VISIBLE);

        }
        // Rechecks the switches; a missing switch info or is_coupon hides the coupon row, as in the
        // block above, and point payment keeps its rows hidden. These checks run last and override
        // the order_type visibility for coupon, balance toggle and peach.
        if(point || MyApplication.swichInfo==null || MyApplication.swichInfo.is_coupon==null || MyApplication.swichInfo.is_coupon.equals("0")){
            coupon.setVisibility(View.GONE);
        }else{
            coupon.setVisibility(View.VISIBLE);
        }
        // && binds tighter than ||, so this reads point || (info present && is_balance "0"). A
        // null switch info therefore leaves the balance rows visible unless paying by points.
        if(point || MyApplication.swichInfo!=null && "0".equals(MyApplication.swichInfo.is_balance)){
            ismaotao.setVisibility(View.GONE);
            peach.setVisibility(View.GONE);
        }else{
            ismaotao.setVisibility(View.VISIBLE);
            peach.setVisibility(View.VISIBLE);
        }

        // Opens the coupon dialog only when the item has coupons; couponList must be non-null
        // because size() is called on it.
        minmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderBottomItem.couponList.size()>0){
                    dialog = new ConfirmOrderCouponDialog(context, orderBottomItem.couponList) {
                        @Override
                        public void onComplete(List<GoodCouponItem.Coupon> couponList, String minmoneyType) {
                            // A non-null list means the user confirmed. The checked flags in that
                            // list are re-read to rebuild both id strings and the coupon amount.
                            if (couponList != null) {
                                orderBottomItem.couponList = couponList;
                                // Both id strings are reset before the rebuild, so ids from an
                                // earlier choice are dropped.
                                orderBottomItem.couponId = "";
                                orderBottomItem.shopCouponId = "";


                                // Float amounts are added into a float total.
                                float isMonje = 0;
                                for (int i = 0; i < orderBottomItem.couponList.size(); i++) {
                                    if (orderBottomItem.couponList.get(i).is_check) {
                                        isMonje += Float.valueOf(orderBottomItem.couponList.get(i).actual_price);
                                        // Coupons whose state is "store" go into shopCouponId and
                                        // all others into couponId, each id followed by a comma.
                                        if ("store".equals(orderBottomItem.couponList.get(i).state)) {
                                            orderBottomItem.shopCouponId += orderBottomItem.couponList.get(i).coupon_id + ",";
                                        } else {
                                            orderBottomItem.couponId += orderBottomItem.couponList.get(i).coupon_id + ",";
                                        }
                                    }
                                }

                                // Strips the trailing comma: ids 5 and 9 build "5,9," and leave
                                // "5,9". The trim runs only when TextUtil.isNull is false, so an
                                // empty string is never cut to length -1.
                                if(!TextUtil.isNull(orderBottomItem.shopCouponId)){
                                    orderBottomItem.shopCouponId =orderBottomItem.shopCouponId.substring(0,orderBottomItem.shopCouponId.length()-1);
                                }

                                if(!TextUtil.isNull(orderBottomItem.couponId)){
                                    orderBottomItem.couponId =orderBottomItem.couponId.substring(0,orderBottomItem.couponId.length()-1);
                                }

                                // coupon becomes the summed actual_price of the checked coupons;
                                // for example, 5.5 and 10 give 15.5. notifyDataSetChanged then
                                // rebinds so the new amounts show.
                                orderBottomItem.coupon = isMonje;
                                adapter.notifyDataSetChanged();
                                // ConfirmOrderChange carries this same item instance, so listeners
                                // see the updated ids and amounts.
                                ConfirmOrderChange o = new ConfirmOrderChange();
                                o.orderPublicItem = orderBottomItem;
                                EventBus.getDefault().post(o);
                            } else {
                                // A null list from the dialog posts ConfirmOrderChange with a null
                                // item instead, and the item is left untouched.
                                ConfirmOrderChange o = new ConfirmOrderChange();
                                o.orderPublicItem = null;
                                EventBus.getDefault().post(o);
                            }

                            // MinmoneyPay is posted on every completion. Both branches pass
                            // minmoneyType as received, null included.
                            if (minmoneyType != null) {
                                EventBus.getDefault().post(new MinmoneyPay(minmoneyType));
                            } else {
                                EventBus.getDefault().post(new MinmoneyPay(null));
                            }
                        }
                    };
                    dialog.show();
                }else {
                    ToastUtils.showShort("暂无可用优惠券");
                }

            }
        });

        // The red-packet flow mirrors the coupon flow, except that a null list from the dialog
        // posts nothing.
        pocket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderBottomItem.pocketList.size()>0){
                    redpocketDialog = new ConfirmOrderPocketDialog(context, orderBottomItem.pocketList) {
                        @Override
                        public void onComplete(List<RedPocketItem> pocketList) {
                            if (pocketList != null) {
                                orderBottomItem.pocketList = pocketList;
                                // Reset before the loop, so if nothing is chosen pocketId stays
                                // empty and redpocket becomes 0.
                                orderBottomItem.pocketId="";
                                // Sums chosen packets like the coupon total;
                                // pocketId keeps only the id of the last chosen packet.
                                float isMoney = 0;
                                for (int i = 0; i < orderBottomItem.pocketList.size(); i++) {
                                    if (orderBottomItem.pocketList.get(i).isChoose) {
                                        isMoney += Float.valueOf(orderBottomItem.pocketList.get(i).actual_price);
                                        orderBottomItem.pocketId = orderBottomItem.pocketList.get(i).id;
                                    }
                                }
                                // These logs print the previous redpocket value, because the new
                                // sum is assigned only afterwards.
                                Log.e( "onComplete: ","orderBottomItem.redpocket"+orderBottomItem.redpocket );
                                Log.e( "onComplete: ","orderBottomItem.pocketId"+orderBottomItem.pocketId );
                                orderBottomItem.redpocket = isMoney;
                                adapter.notifyDataSetChanged();
                                ConfirmOrderChange o = new ConfirmOrderChange();
                                o.orderPublicItem = orderBottomItem;
                                EventBus.getDefault().post(o);
                            }
                        }
                    };
                    redpocketDialog.show();
                }else {
                    ToastUtils.showShort("暂无可用红包");
                }

            }
        });


    }
}
