/*
 * Order confirmation screen that starts from an OrderInfo passed in the intent and shows it
 * through a ConfirmOrderAdapter of mixed item types. EventBus events change currentInfo in place
 * or re-run confirmOrderCarPost, and each change keeps the bottom total in step. These events
 * cover the address, coupons and red packets, delivery choices, pay way, the maotao flag and the
 * coupon flag. The recalculation response replaces the list, the shop coupons and the pay type
 * dialog. Submitting collects the address, the platform coupon and per-shop data from the
 * adapter's items into confirmOrderPost. On success it opens either ShouYinActivity or
 * OrderSuccessActivity. The pay mode lives in shared preferences as "point" or "online":
 * setBottomMoney reads it and onDestroy resets it.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.adapter.ConfirmOrderAdapter;
import com.lc.peach.conn.ConfirmOrderCarPost;
import com.lc.peach.conn.ConfirmOrderPost;
import com.lc.peach.dialog.ShopPayTypeDialog;
import com.lc.peach.entity.Address;
import com.lc.peach.eventbus.AddressResult;
import com.lc.peach.eventbus.CarCarRefresh;
import com.lc.peach.eventbus.ConfirmOrderChange;
import com.lc.peach.recycler.item.GoodCouponItem;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.recycler.item.OrderPublicItem;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.recycler.item.ShopPayTypeItem;
import com.lc.peach.recycler.view.OrderPayTypeView;
import com.lc.peach.recycler.view.OrderPublicView;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.utils.Utils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.confirm_order_rec)
    RecyclerView recyclerView;
    @BindView(R.id.confirm_order_submit_order)
    TextView mConfirmOrderSubmitOrder;
    @BindView(R.id.confirm_order_price)
    TextView mConfirmOrderPrice;
    public ConfirmOrderAdapter adapter;
    private ShopPayTypeDialog shopPayTypeDialog;
    /**
     * Read from the "shop_goods" extra. Event handlers change its orderItem amounts and list, and
     * setBottomMoney recomputes the total from it.
     */
    public OrderInfo currentInfo;

    /**
     * On submit, the entries whose store_id matches a shop and whose isChoose is true become that
     * shop's member_shop_coupon_id.
     */
    public List<GoodCouponItem.Coupon> shopCouponList = new ArrayList<>();
    /**
     * Always shows the server message. Only code 0, meaning the order was created, leads on to
     * payment or to the success screen.
     */
    public ConfirmOrderPost confirmOrderPost = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ConfirmOrderPost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(3);
                EventBus.getDefault().post(new CarCarRefresh(1));
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                    @Override
                    public void onItemList(List<OrderShopItem> list) {
                        boolean toCashier = false;
                        for (int i = 0; i < list.size(); i++) {
                            // Any shop with payType "1" or "3" opens ShouYinActivity once with
                            // the current integral_pay. Otherwise OrderSuccessActivity is started
                            // once and this screen finishes.
                            if (list.get(i).payType.equals("1")||list.get(i).payType.equals("3")) {
                                toCashier = true;
                                break;
                            }
                        }
                        if (toCashier) {
                            ShouYinActivity.StartActivity(context,"0",info.order_number,info.order_id,info.total_price,"6","0","1","", confirmOrderPost.integral_pay);
                        }else {
                            context.startActivity(new Intent(context, OrderSuccessActivity.class).putExtra("goods_type", "0").putExtra("money",info.total_price)
                                    .putExtra("out_trade_no",info.order_number).putExtra("pay_order_type","2"));
                            finish();
                        }
                    }
                });

            }
        }
    });
    /**
     * Recalculates the order for cart_id using the current address, pay way, maotao and coupon
     * flags. On code 0 it refreshes the total, rebuilds the dialog from the new shopPayTypeItem
     * and replaces the list.
     */
    private ConfirmOrderCarPost confirmOrderCarPost = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                setBottomMoney(info);
                // Unlike the dialog built in initView, this one's onComplete only refreshes the
                // adapter and does not recompute the total.
                shopPayTypeDialog = new ShopPayTypeDialog(ConfirmOrderActivity.this, info.shopPayTypeItem) {
                    @Override
                    public void onComplete(OrderShopItem item) {
                        ConfirmOrderActivity.this.adapter.notifyDataSetChanged();
                    }
                };
                adapter.setList(info.list);
                // Cleared and refilled in place, so only the latest response's shop coupons take
                // part in the next submit.
                shopCouponList.clear();
                shopCouponList.addAll(info.couponList);
            }
        }
    });
    /**
     * Set during submit to the paytype of each shop's bottom item, so after the loop it holds the
     * last shop's value.
     */
    public String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        initView();
    }

    public void initView() {
        // Views must be bound before the lines below use them. The EventBus registration here is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.confirm_order));
        recyclerView.setAdapter(adapter = new ConfirmOrderAdapter(this));
        recyclerView.setLayoutManager(adapter.verticalLayoutManager(this));
        // The extra must be present, because its couponList, orderItem and list are dereferenced
        // right below.
        currentInfo = (OrderInfo) getIntent().getSerializableExtra("shop_goods");
        // Kept on the post, so every later execute recalculates the same cart.
        confirmOrderCarPost.cart_id = getIntent().getStringExtra("cart_id");
        confirmOrderPost.invoice_attr = "1";
        shopCouponList.addAll(currentInfo.couponList);
        setBottomMoney(currentInfo);
        ChangeUtils.setTextColor(mConfirmOrderPrice);
        ChangeUtils.setViewBackground(mConfirmOrderSubmitOrder);
        // A null item returns early. Otherwise the total is recomputed from currentInfo before the
        // list is redrawn.
        shopPayTypeDialog = new ShopPayTypeDialog(ConfirmOrderActivity.this, currentInfo.shopPayTypeItem) {
            @Override
            public void onComplete(OrderShopItem item) {
                if (item == null) {
                    return;
                }
                setBottomMoney(currentInfo);
                ConfirmOrderActivity.this.adapter.notifyDataSetChanged();
                 Log.e("body支付方式", item.payType);
            }
        };
        adapter.setList(currentInfo.list);
    }

    /**
     * Example: total 50, coupon 30, redpocket 25, no discount or balance gives -5, which is raised
     * to 0.1. Freight of 8 then makes 8.1.
     */
    private void setBottomMoney(OrderInfo info) {
        float v = info.orderItem.total - info.orderItem.coupon
                - info.orderItem.redpocket - info.orderItem.discount_price
                - info.orderItem.balance_price;
        // the payable amount never drops below 0.1 before freight is added
        if (v <= 0) {
            v = (float) 0.1;

        }
        v = v + info.orderItem.fright;
        // The "point" preference, saved when the integral pay way is chosen, switches the label to
        // the points form. Any other value shows the currency form.
        if (MyApplication.basePreferences.readOrderPayMent().equals("point")){
            mConfirmOrderPrice.setText(MoneyUtils.setMoney3("合计:"+ UtilFormat.getInstance().formatPrice(v)+"积分", this));
        }else {
            mConfirmOrderPrice.setText(MoneyUtils.setMoney3("合计: ¥" + UtilFormat.getInstance().formatPrice(v), this));
        }
        // Called after every recompute, so the adapter's own figures follow each change to the
        // total.
        adapter.accounting();
    }
    @Subscribe
    public void onEvent(AddressResult result) {
        // Only type 0 is handled here: the new address id is stored and the order is recalculated.
        // Other types are ignored.
        if (result.type == 0) {
            confirmOrderCarPost.member_address_id = result.address.member_address_id;
            confirmOrderCarPost.execute();
        }
    }

    @Subscribe
    public void onEvent(ConfirmOrderChange change) {
        // One ConfirmOrderChange may carry several parts, and each non-null part is handled on its
        // own, in this order.
        if (change.address != null) {
            confirmOrderCarPost.member_address_id = change.address.member_address_id;
            confirmOrderCarPost.execute();
        }
        if (change.orderPublicItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                @Override
                public void onItemList(List<OrderPublicItem> list) {
                    // Only the first OrderPublicItem counts. Its coupon and redpocket strings go
                    // through Float.valueOf, which throws on empty or non-numeric text.
                    shopCouponList = list.get(0).couponList;
                    currentInfo.orderItem.coupon = Float.valueOf(list.get(0).coupon);
                    currentInfo.orderItem.redpocket = Float.valueOf(list.get(0).redpocket);
                    setBottomMoney(currentInfo);
                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();

                }
            });
        }
        if (change.orderBottomItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> list) {
                    // Freight is summed per shop: paytype "1" adds city_freight_price, "3" adds
                    // express_freight_price, and other paytypes add nothing. Example: "1" with 5
                    // and "3" with 12 gives 17.
                    float v = 0;
                    for (int i = 0; i < list.size(); i++) {
                        Log.i("i", "onItemList: " + list.get(i).paytype + "express_freight_price:" + list.get(i).express_freight_price + "fright:" + list.get(i).fright+"city_freight_price:"+list.get(i).city_freight_price);
                        if (list.get(i).paytype.equals("1")) {
                            v += Float.valueOf(list.get(i).city_freight_price);
                        }
                        if (list.get(i).paytype.equals("3")) {
                            v += Float.valueOf(list.get(i).express_freight_price);
                        }
                    }
                    currentInfo.orderItem.fright = v;
                    setBottomMoney(currentInfo);
                    ((Address) currentInfo.list.get(0)).payType = "2";
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).paytype.equals("2")) {
                            ((Address) currentInfo.list.get(0)).payType = "";
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopPayTypeItem item) {
        // Refreshed before showing, so the dialog reflects pay types changed by earlier events.
        shopPayTypeDialog.notifyList();
        shopPayTypeDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayTypeView.PayType item) {
        // payWay "2" turns on integral pay and saves "point", which setBottomMoney reads. Any
        // other value turns it off and saves "online".
        if (item.payWay.equals("2")){
            // Chained assignment keeps both posts in step, so the submitted order uses the same
            // flag as the preview.
            confirmOrderPost.integral_pay=confirmOrderCarPost.integral_pay="1";
            MyApplication.basePreferences.saveOrderPayMent("point");
        }else {
            confirmOrderPost.integral_pay=confirmOrderCarPost.integral_pay="0";
            MyApplication.basePreferences.saveOrderPayMent("online");
        }
        adapter.setList(currentInfo.list);
        confirmOrderCarPost.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPublicView.MaotaoPay maotaoPay) {
        if (maotaoPay.isMao.equals("1")) {
            // Set on both posts so the recalculated preview and the submitted order agree.
            confirmOrderPost.maotao_pay = confirmOrderCarPost.maotao_pay = "1";
        } else {
            confirmOrderPost.maotao_pay = confirmOrderCarPost.maotao_pay = "0";
        }
        confirmOrderCarPost.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPublicView.MinmoneyPay minmoneyPay) {
        // A non-null value is the member_coupon_id sent with the recalculation. On null only
        // coupon_pay becomes "0", and the earlier member_coupon_id is left in place.
        if (minmoneyPay.isMinmoney != null) {
            confirmOrderPost.coupon_pay = confirmOrderCarPost.coupon_pay = "1";
            confirmOrderCarPost.member_coupon_id = minmoneyPay.isMinmoney;
        } else {
            confirmOrderPost.coupon_pay = confirmOrderCarPost.coupon_pay = "0";
        }
        confirmOrderCarPost.execute();
    }
    @OnClick({R.id.confirm_order_submit_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_order_submit_order:
                // Taps that Utils.notFastClick rejects are ignored, so one press cannot submit
                // twice.
                if (!Utils.notFastClick()){
                    return;
                }
                // A fresh array on every submit, so shops from an earlier attempt are not sent
                // again.
                confirmOrderPost.store_set = new JSONArray();
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<Address>() {
                    @Override
                    public void onItemList(List<Address> list) {
                        // The member_address_id set here is what the check after the shop loop
                        // reads.
                        confirmOrderPost.member_address_id = list.get(0).member_address_id;
                        confirmOrderPost.pay_channel = "2";
                        confirmOrderPost.order_type = "1";
                    }
                });
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                    @Override
                    public void onItemList(List<OrderPublicItem> list) {
                        confirmOrderPost.member_packet_id = list.get(0).pocketId;
                        // couponId may hold a comma-separated list, but only the first id is sent.
                        // A null or empty value sends "".
                        confirmOrderPost.member_platform_coupon_id = TextUtil.isNull(list.get(0).couponId) ? "" : list.get(0).couponId.split(",")[0];

                        confirmOrderPost.id_set = list.get(0).id_set;
                    }
                });
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                    @Override
                    public void onItemList(List<OrderShopItem> shopItemList) {
                        try {

                            for (int i = 0; i < shopItemList.size(); i++) {
                                OrderShopItem item = shopItemList.get(i);
                                // a failing shop is logged and skipped, the others are still sent
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("store_id", item.shop_id);
                                    object.put("pay_type", item.payType);
                                    object.put("products_id", "");
                                    object.put("goods_attr", "");
                                    object.put("quantity", "");
                                    String couponId = "";
                                    // Example: for shop "s1" with chosen coupons 7 and 9, couponId
                                    // becomes "7,9,", and the trailing comma is trimmed to "7,9".
                                    if (shopCouponList != null && shopCouponList.size() > 0) {
                                        for (int j = 0; j < shopCouponList.size(); j++) {
                                            if (shopCouponList.get(j).store_id.equals(item.shop_id)) {
                                                if (shopCouponList.get(j).isChoose) {
                                                    couponId = couponId + shopCouponList.get(j).coupon_id + ",";
                                                }
                                            }
                                        }
                                    }
                                    if (couponId.length() == 0) {
                                        object.put("member_shop_coupon_id", "");
                                    } else {
                                        object.put("member_shop_coupon_id", couponId.substring(0, couponId.length() - 1));
                                    }
                                    // The last element of the shop's goods must be its
                                    // OrderBottomItem, which carries the message, delivery type,
                                    // pickup id and invoice.
                                    OrderBottomItem info = (OrderBottomItem) item.goods.get(item.goods.size() - 1);
                                    object.put("message", info.message);
                                    payType = info.paytype;
                                    object.put("distribution_type", info.paytype);
                                    // take_id is sent only for paytype "2". Other delivery types
                                    // send "".
                                    object.put("take_id", info.paytype.equals("2") ? info.take_id : "");
                                    // The return leaves the whole callback, so a message on a
                                    // paytype "0" shop stops the order from being submitted at
                                    // all.
                                    if (info.paytype.equals("0") && !info.city_freight_msg.equals("")) {
                                        ToastUtils.showShort(info.city_freight_msg);
                                        return;
                                    }


                                    // The full invoice object is sent only when an invoice was
                                    // chosen. Otherwise invoice_set is an empty string.
                                    if (info.invoice.isChoose) {
                                        JSONObject object2 = new JSONObject();
                                        object2.put("invoice_type", info.invoice.choose_invoice_type);

                                        object2.put("rise", info.invoice.rise_type);
                                        object2.put("rise_name", info.invoice.rise_name);
                                        object2.put("taxer_number", info.invoice.identification);
                                        object2.put("address", info.invoice.invoice_address);
                                        object2.put("phone", info.invoice.invoice_phone);
                                        object2.put("bank", info.invoice.bank);
                                        object2.put("account", info.invoice.account);
                                        object2.put("detail_type", "0");
                                        object2.put("consignee_name", info.invoice.consignee_name);
                                        object2.put("consignee_phone", info.invoice.person_mobile);

                                        object2.put("address_province", info.invoice.address_province);
                                        object2.put("address_city", info.invoice.address_city);
                                        object2.put("address_area", info.invoice.address_area);
                                        object2.put("address_street", info.invoice.address_street);
                                        object2.put("address_details", info.invoice.address_details);
                                        object.put("invoice_set", object2);
                                    } else {
                                        object.put("invoice_set", "");
                                    }
                                    confirmOrderPost.store_set.put(object);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Checked after store_set is built. An empty address shows a toast and
                            // nothing is posted.
                            if (TextUtil.isNull(confirmOrderPost.member_address_id)){
                                ToastUtils.showShort("会员地址不可为空");
                                return;
                            }
                            confirmOrderPost.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                break;
        }

    }


    @Override
    protected void onDestroy() {
        ToastUtils.cancel();
        // Resetting to "online" and maotao "1" means the next confirmation screen starts from
        // these defaults, whatever was chosen here.
        MyApplication.basePreferences.saveOrderPayMent("online");
        MyApplication.basePreferences.saveOrderMaotao("1");
        // Unregistering stops events from reaching this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
