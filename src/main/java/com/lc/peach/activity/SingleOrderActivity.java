/*
 * Runs the confirm-order page for buying one good directly, starting from the OrderInfo passed as
 * the "shop_goods" extra. initView copies intent extras into confirmOrderBuyNowPost, shows the
 * item list and computes the bottom total. EventBus events for address, coupon, quantity, pay type
 * and maotao or coupon switches change fields on both requests, and most of them re-run
 * confirmOrderBuyNowPost. Its response is merged with currentInfo and replaces the list. Tapping
 * submit gathers address, coupon and shop data into confirmOrderPost, executes it once per shop,
 * and its callback then closes the page or opens the cashier, success or main screen. The stored
 * order-payment preference ("point" or "online") shapes both the total text and that callback.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.adapter.ConfirmOrderAdapter;
import com.lc.peach.conn.ConfirmOrderBuyNowPost;
import com.lc.peach.conn.ConfirmOrderPost;
import com.lc.peach.dialog.ShopPayTypeDialog;
import com.lc.peach.entity.Address;
import com.lc.peach.eventbus.AddressResult;
import com.lc.peach.eventbus.ConfirmOrderChange;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderGoodItem;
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

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleOrderActivity extends BaseActivity {

    /**
     * Shared by the submit callbacks and never reset, so keys written on an earlier submit stay
     * until overwritten; each shop entry sent is a copy of it.
     */
    private JSONObject jsonObject = new JSONObject();

    /**
     * Handles the order-submit response: code 0 is success and anything else only shows the server
     * message.
     */
    public ConfirmOrderPost confirmOrderPost = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, Object obj, ConfirmOrderPost.Info info) throws Exception {
            if (info.code == 0) {
                String moneyStr = "";
                // In point mode the total text has no "¥" (see setBottomMoney), so the amount is
                // read from orderItem.total instead of being split out of the text.
                if (MyApplication.basePreferences.readOrderPayMent().equals("point")) {
                    moneyStr = currentInfo.orderItem.total + "";
                } else {
                    // Takes the part after "¥"; for "合计: ¥12.50" this gives "12.50", which is
                    // trimmed before parsing.
                    moneyStr = mConfirmOrderPrice.getText().toString().trim().split("¥")[1];
                }

                ///没钱 不调支付
                if ((Float.valueOf(moneyStr.trim())) == 0) {
                    // The page is finished first and setBroad(3) is then called, with no payment
                    // screen.
                    finish();
                    setBroad(3);
                } else {
                    // The extra object of the response is cast to String, so it must be a String;
                    // "1" routes to the cashier screen with the order number, id, total price,
                    // order type, the "goods_type" extra and the points flag.
                    String pay_status = (String) obj;
                    if (pay_status.equals("1")) {
                        ShouYinActivity.StartActivity(context, "0", info.order_number, info.order_id, info.total_price, confirmOrderPost.order_type, getIntent().getStringExtra("goods_type"), "1", "", confirmOrderPost.integral_pay);
                    } else {
                        // payType holds the distribution type of the last shop handled in the
                        // submit loop, so it is set before this callback can run.
                        if (payType.equals("1") || payType.equals("2") || payType.equals("3")) {
                            context.startActivity(new Intent(context, OrderSuccessActivity.class)
                                    .putExtra("goods_type", "0")
                                    .putExtra("money", info.total_price)
                                    .putExtra("out_trade_no", info.order_number)
                                    .putExtra("pay_order_type", pay_order_type));

                            finish();
                        } else {
                            // For other distribution types the main page is switched to item 3 and
                            // MainActivity is kept while other activities are released.
                            EventBus.getDefault().post(new MainItem(3));
                            MyApplication.INSTANCE.retainActivity(MainActivity.class);
                        }
                    }
                }
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    /**
     * Merges a buy-now refresh into the page, reading values from the old currentInfo before it is
     * replaced.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {

        @Override
        public void onSuccess(String toast, int type, OrderInfo orderInfo) throws Exception {
            // The response carries no good item at index 3, so the current good is added to the
            // response shop's goods and inserted at index 3; the shop also gets back this page's
            // group_activity_id.
            if (currentInfo.list.get(3).getClass().equals(OrderGoodItem.class) && orderInfo.list.get(2).getClass().equals(OrderShopItem.class)) {
                OrderGoodItem orderGoodItem = (OrderGoodItem) currentInfo.list.get(3);
                OrderShopItem orderShopItem = (OrderShopItem) orderInfo.list.get(2);
                orderShopItem.group_activity_id = group_activity_id;
                orderShopItem.goods.add(orderGoodItem);
                // After this insert, the response items that were at 3 and 4 move to 4 and 5,
                // which is where the bottom and public items are checked next.
                orderInfo.list.add(3, currentInfo.list.get(3));
            }
            if (currentInfo.list.get(4).getClass().equals(OrderBottomItem.class)
                    && orderInfo.list.get(4).getClass().equals(OrderBottomItem.class)) {
                OrderBottomItem orderBottomItem = (OrderBottomItem) orderInfo.list.get(4);
                // The invoice the user filled in is carried over so a refresh does not clear it.
                orderBottomItem.invoice = ((OrderBottomItem) currentInfo.list.get(4)).invoice;
                // Total is quantity times unit price of the current good: 3 × 9.9 gives 29.7;
                // count is the same quantity.
                orderBottomItem.total = ((OrderGoodItem) currentInfo.list.get(3)).number * ((OrderGoodItem) currentInfo.list.get(3)).price;
                orderBottomItem.count = ((OrderGoodItem) currentInfo.list.get(3)).number;
            }

            // The public item gets the good's total, its goods_id as id_set and the old shop's
            // order_type.
            if (orderInfo.list.get(5).getClass().equals(OrderPublicItem.class)) {
                OrderPublicItem orderPublicItem = (OrderPublicItem) orderInfo.list.get(5);
                orderPublicItem.total = ((OrderGoodItem) currentInfo.list.get(3)).number * ((OrderGoodItem) currentInfo.list.get(3)).price;
                orderPublicItem.id_set = ((OrderGoodItem) currentInfo.list.get(3)).goods_id;
                orderPublicItem.order_type = ((OrderShopItem) currentInfo.list.get(2)).order_type;
            }

            // Replaced only after every read of the old info above, since those reads index into
            // it.
            currentInfo = orderInfo;

            adapter.setList(orderInfo.list);
            // The dialog is rebuilt because the response brings its own pay type items. Like the
            // dialog built in initView, this one updates pay_order_type.
            shopPayTypeDialog = new ShopPayTypeDialog(context, currentInfo.shopPayTypeItem) {
                @Override
                public void onComplete(OrderShopItem orderShopItem) {
                    if (orderShopItem != null) {
                        shopPayTypeDialog.notifyList();
                        adapter.notifyDataSetChanged();
                        adapter.accounting();
                        pay_order_type = orderShopItem.payType;
                    }
                }
            };
            // Recomputed from the new info so the bottom total reflects the server's coupon,
            // freight and balance values.
            setBottomMoney(orderInfo);
        }

        @Override
        public void onFail(String fail, int type) throws Exception {
            super.onFail(fail, type);
            ToastUtils.showShort(fail);
        }
    });
    /**
     * Replaced on every buy-now response; the ShopPayTypeItem event always shows the current one.
     */
    private ShopPayTypeDialog shopPayTypeDialog;
    /**
     * Distribution type set inside the submit loop and read by the submit callback to pick the
     * next screen.
     */
    public String payType;
    /**
     * Starts as "1"; updated by the dialog's onComplete and by PayType events, and sent to
     * OrderSuccessActivity.
     */
    private String pay_order_type = "1";
    /**
     * Last isMao value chosen on this page; onRestart writes it back because onStop resets the
     * stored value to "1".
     */
    private String maotao;
    public String products_id = "";
    /**
     * Taken from the shop item at index 2 in initView and copied onto each refreshed shop item.
     */
    public String group_activity_id = "";

    @BindView(R.id.confirm_order_rec)
    RecyclerView recyclerView;

    @BindView(R.id.confirm_order_price)
    TextView mConfirmOrderPrice;

    @BindView(R.id.confirm_order_submit_order)
    TextView mConfirmOrderSubmitOrder;

    public ConfirmOrderAdapter adapter;

    /**
     * Expected layout by index: 0 Address, 2 OrderShopItem, 3 OrderGoodItem, 4 OrderBottomItem, 5
     * OrderPublicItem.
     */
    public OrderInfo currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        // Registration must come before any event can reach this page; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.confirm_order));
        adapter = new ConfirmOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The "shop_goods" extra is required: the line reading index 2 below throws if it is
        // missing or has no shop item there.
        currentInfo = (OrderInfo) getIntent().getSerializableExtra("shop_goods");

        // With the short startActivity overload these extras are absent, so getStringExtra leaves
        // the request fields null.
        confirmOrderBuyNowPost.store_id = getIntent().getStringExtra("store_id");
        confirmOrderBuyNowPost.goods_id = getIntent().getStringExtra("goods_id");
        confirmOrderBuyNowPost.number = getIntent().getStringExtra("quantity");
        confirmOrderBuyNowPost.price = getIntent().getStringExtra("price");
        confirmOrderBuyNowPost.order_type = getIntent().getStringExtra("order_type");
        products_id = getIntent().getStringExtra("products_id");
        group_activity_id = ((OrderShopItem) currentInfo.list.get(2)).group_activity_id;

        // Copied again before each re-run of the buy-now request as well.
        confirmOrderBuyNowPost.products_id = products_id;

        // Log.e with a null message throws. The values are therefore appended to an empty string.
        Log.e("products_id", "" + products_id);
        Log.d("order_type", "" + confirmOrderBuyNowPost.order_type);

        // Invoice attribute is fixed to "1" for every submit from this page.
        confirmOrderPost.invoice_attr = "1";
        // Runs before the dialog and list are set up; it only needs currentInfo and the price
        // view.
        setBottomMoney(currentInfo);
        ChangeUtils.setTextColor(mConfirmOrderPrice);
        ChangeUtils.setViewBackground(mConfirmOrderSubmitOrder);
        // Picking a pay type refreshes the dialog and list, recomputes the adapter's accounting
        // and records that pay type; a null result changes nothing.
        shopPayTypeDialog = new ShopPayTypeDialog(this, currentInfo.shopPayTypeItem) {
            @Override
            public void onComplete(OrderShopItem orderShopItem) {
                if (orderShopItem != null) {
                    shopPayTypeDialog.notifyList();
                    adapter.notifyDataSetChanged();
                    adapter.accounting();
                    pay_order_type = orderShopItem.payType;
                }
            }
        };
        adapter.setList(currentInfo.list);
    }


    /**
     * Computes the payable amount and writes the bottom total text.
     */
    private void setBottomMoney(OrderInfo orderInfo) {
        Log.e("setBottomMoney: ", "currentInfo.orderItem.coupon" + orderInfo.orderItem.coupon);
        Log.e("setBottomMoney: ", "currentInfo.orderItem.redpocket" + orderInfo.orderItem.redpocket);
        Log.e("@@@","setBottomMoney://" + confirmOrderBuyNowPost.number + "//"+ confirmOrderBuyNowPost.price + "//" + UtilFormat.getInstance().getFloatPrice(confirmOrderBuyNowPost.price));
        // Coupon and balance are subtracted only when their global switches are not "0"; with
        // total 50, coupon 10, red packet 5, no discount or balance, v is 35.
        float v = orderInfo.orderItem.total -
                (MyApplication.swichInfo.is_coupon.equals("0") ? 0f : orderInfo.orderItem.coupon)
                - orderInfo.orderItem.redpocket - orderInfo.orderItem.discount_price
                - (MyApplication.swichInfo.is_balance.equals("0") ? 0f : orderInfo.orderItem.balance_price);

        // Amounts at or below zero are raised to 0.1: total 10 with coupon 15 gives -5, so v
        // becomes 0.1.
        if (v <= 0) {
            v = 0.1f;
        }
        // Freight is added after that floor, so 0.1 plus freight 6 shows 6.1 and 35 plus 6 shows
        // 41.
        v = v + orderInfo.orderItem.fright;
        // Shops marked is_two always show "¥"; otherwise point mode shows the amount followed by
        // "积分" with no "¥", which the submit callback relies on.
        if (((OrderShopItem) orderInfo.list.get(2)).is_two) {
            mConfirmOrderPrice.setText(MoneyUtils.setMoney3("合计: ¥" + UtilFormat.getInstance().formatPrice(v), this));
        } else {

            if (MyApplication.basePreferences.readOrderPayMent().equals("point")) {
                mConfirmOrderPrice.setText(MoneyUtils.setMoney3("合计:" + UtilFormat.getInstance().formatPrice(v) + "积分", this));
            } else {
                mConfirmOrderPrice.setText(MoneyUtils.setMoney3("合计: ¥" + UtilFormat.getInstance().formatPrice(v), this));
            }
        }
    }

    /**
     * Multiplies two decimal strings exactly and only then converts to float: "0.5" and "20.00"
     * give 10.0. A non-numeric string throws NumberFormatException.
     */
    public Float isTwoPrice(String maotao, String actually_need_pay) {
        BigDecimal bigDecimal = new BigDecimal(maotao);
        BigDecimal bigDecimal1 = new BigDecimal(actually_need_pay);
        return bigDecimal.multiply(bigDecimal1).floatValue();
    }

    @Subscribe
    public void onEvent(AddressResult result) {
        // Only type 0 results are used; the chosen address id is set and the order is re-priced by
        // the buy-now request.
        if (result.type == 0) {
            confirmOrderBuyNowPost.member_address_id = result.address.member_address_id;
            confirmOrderBuyNowPost.products_id = products_id;
            confirmOrderBuyNowPost.execute();
        }
    }

    @Subscribe
    public void onEvent(ConfirmOrderChange confirmOrderChange) {
        if (confirmOrderChange.address != null) {
            confirmOrderBuyNowPost.member_address_id = confirmOrderChange.address.member_address_id;
            confirmOrderBuyNowPost.products_id = products_id;
            confirmOrderBuyNowPost.execute();
        }
        if (confirmOrderChange.orderPublicItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                @Override
                public void onItemList(List<OrderPublicItem> list) {
                    // Uses the first public item's coupon, which must parse as a float, then
                    // redraws the total.
                    currentInfo.orderItem.coupon = Float.valueOf(list.get(0).coupon);
                    setBottomMoney(currentInfo);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        if (confirmOrderChange.orderBottomItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> list) {
                    // Freight is summed over every bottom item: 6 and 4 give 10.
                    float t = 0f;
                    for (int i = 0; i < list.size(); i++) {
                        t = t + list.get(i).fright;
                        Log.e("onItemList: ", "orderBottomItems.get(i).fright" + list.get(i).fright);
                    }
                    currentInfo.orderItem.fright = t;
                    ((Address) currentInfo.list.get(0)).payType = confirmOrderChange.orderBottomItem.paytype;

                    setBottomMoney(currentInfo);
                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();
                }
            });
        }
        if (confirmOrderChange.orderGoodItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> list) {
                    OrderBottomItem orderBottomItem = list.get(0);
                    orderBottomItem.count = confirmOrderChange.orderGoodItem.number;
                    // Quantity times the request price string: 2 × "15.5" gives 31.0; the
                    // request's number is updated and the order re-priced.
                    orderBottomItem.total = confirmOrderChange.orderGoodItem.number * Float.valueOf(confirmOrderBuyNowPost.price);
                    currentInfo.orderItem.total = orderBottomItem.total;
                    confirmOrderBuyNowPost.number = confirmOrderChange.orderGoodItem.number + "";
                    confirmOrderBuyNowPost.products_id = products_id;
                    confirmOrderBuyNowPost.execute();
                }
            });
        }
    }

    /**
     * Refreshes and shows the pay type dialog on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopPayTypeItem shopPayTypeItem) {
        shopPayTypeDialog.notifyList();
        shopPayTypeDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayTypeView.PayType payType) {
        // payWay "2" turns on points payment on both requests and stores "point"; any other value
        // turns it off and stores "online".
        pay_order_type = payType.pay_order_type;
        if (payType.payWay.equals("2")) {
            confirmOrderBuyNowPost.integral_pay = "1";
            confirmOrderPost.integral_pay = "1";
            MyApplication.basePreferences.saveOrderPayMent("point");
        } else {
            confirmOrderBuyNowPost.integral_pay = "0";
            confirmOrderPost.integral_pay = "0";
            MyApplication.basePreferences.saveOrderPayMent("online");
        }
        // The list is re-bound so its views read the new payment preference, then the order is
        // re-priced.
        adapter.setList(currentInfo.list);
        confirmOrderBuyNowPost.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPublicView.MaotaoPay maotaoPay) {
        // "1" turns maotao payment on for both requests; any other value turns it off, and the
        // order is re-priced.
        maotao = maotaoPay.isMao;
        if (maotaoPay.isMao.equals("1")) {
            confirmOrderBuyNowPost.maotao_pay = "1";
            confirmOrderPost.maotao_pay = "1";
        } else {
            confirmOrderBuyNowPost.maotao_pay = "0";
            confirmOrderPost.maotao_pay = "0";
        }
        confirmOrderBuyNowPost.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPublicView.MinmoneyPay minmoneyPay) {
        // A non-null coupon id turns coupon payment on with that id on both requests; null turns
        // it off and clears the id.
        if (minmoneyPay.isMinmoney != null) {
            confirmOrderPost.coupon_pay = confirmOrderBuyNowPost.coupon_pay = "1";
            confirmOrderPost.member_platform_coupon_id = confirmOrderBuyNowPost.member_platform_coupon_id = minmoneyPay.isMinmoney;
        } else {
            confirmOrderPost.coupon_pay = confirmOrderBuyNowPost.coupon_pay = "0";
            confirmOrderPost.member_platform_coupon_id = confirmOrderBuyNowPost.member_platform_coupon_id = "";
        }
        confirmOrderBuyNowPost.execute();
    }

    @OnClick({R.id.confirm_order_submit_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_order_submit_order:

                // Taps that come too quickly after the previous one are ignored.
                if (!Utils.notFastClick()) {
                    return;
                }
                // Rebuilt on each submit so shop entries from an earlier tap are not sent again.
                confirmOrderPost.store_set = new JSONArray();
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<Address>(0) {
                    @Override
                    public void onItem(Address item) {
                        // An address id is required unless the distribution type stored on the
                        // address item is "2"; when it is missing a toast is shown and nothing is
                        // sent.
                        if (!(item.payType.equals("2")) && (TextUtil.isNull(item.member_address_id))) {
                            ToastUtils.showShort("会员地址不可为空");
                            return;
                        }
                        confirmOrderPost.member_address_id = item.member_address_id;

                        // Pay channel is fixed to "1".
                        confirmOrderPost.pay_channel = "1";

                        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                            @Override
                            public void onItemList(List<OrderPublicItem> list) {
                                confirmOrderPost.member_packet_id = list.get(0).pocketId;
                                // Only the first comma-separated coupon id is sent: "12,15" gives
                                // "12"; an empty id becomes "".
                                confirmOrderPost.member_platform_coupon_id = TextUtil.isNull(list.get(0).couponId) ? "" : list.get(0).couponId.split(",")[0];
                                try {
                                    // The shop coupon goes into the shared jsonObject, not onto
                                    // the request, so it travels inside the store_set entries.
                                    jsonObject.put("member_shop_coupon_id", TextUtil.isNull(list.get(0).shopCouponId) ? "" : list.get(0).shopCouponId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.e("onItemList: ", "confirmOrderPost.member_packet_id" + confirmOrderPost.member_packet_id);
                                Log.e("onItemList: ", "confirmOrderPost.member_platform_coupon_id" + confirmOrderPost.member_platform_coupon_id);
                                Log.e("onItemList: ", "orderPublicItem.get(0).shopCouponId" + list.get(0).shopCouponId);
                                Log.e("onItemList: ", "confirmOrderPost.id_set" + confirmOrderPost.id_set);
                            }
                        });

                        // Each shop's goods list holds its bottom item at index 0 and its good
                        // item at index 1.
                        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                            @Override
                            public void onItemList(List<OrderShopItem> list) {

                                // each shop entry is submitted on its own
                                for (int i = 0; i < list.size(); i++) {
                                    try {
                                        OrderShopItem orderShopItem = list.get(i);
                                        OrderGoodItem orderGoodItem = (OrderGoodItem) orderShopItem.goods.get(1);
                                        // These request fields are overwritten for each shop
                                        // before that shop's execute.
                                        confirmOrderPost.order_type = orderShopItem.order_type;
                                        confirmOrderPost.cut_activity_id = orderShopItem.cut_activity_id;
                                        confirmOrderPost.group_activity_id = orderShopItem.group_activity_id;
                                        confirmOrderPost.id_set = orderGoodItem.goods_id;
                                        jsonObject.put("store_id", orderShopItem.shop_id);
                                        jsonObject.put("pay_type", orderShopItem.payType);    //支付方式 0线上，1 线下
                                        jsonObject.put("products_id", products_id);
                                        jsonObject.put("goods_attr", orderGoodItem.goods_attr);
                                        jsonObject.put("quantity", orderGoodItem.number + "");


                                        OrderBottomItem orderBottomItem = (OrderBottomItem) orderShopItem.goods.get(0);
                                        jsonObject.put("message", orderBottomItem.message);
                                        jsonObject.put("distribution_type", payType = orderBottomItem.paytype);//配送方式//1到店自提 //2上门自提  //3快递 //5返点
                                        // A pickup address id is sent only for distribution type
                                        // "2"; other types send "".
                                        jsonObject.put("take_id", orderBottomItem.paytype.equals("2") ? orderBottomItem.take_id : "");//提货地址
                                        // When an invoice is chosen its details are sent as a
                                        // nested object; otherwise invoice_set is an empty string.
                                        if (orderBottomItem.invoice.isChoose) {
                                            JSONObject invoice = new JSONObject();
                                            invoice.put("invoice_type", orderBottomItem.invoice.choose_invoice_type);//发票类型，0普通发票，1专用发票
                                            invoice.put("rise", orderBottomItem.invoice.rise_type);//0个人 1单位
                                            invoice.put("rise_name", orderBottomItem.invoice.rise_name);
                                            invoice.put("taxer_number", orderBottomItem.invoice.identification);  //单位识别号
                                            invoice.put("address", orderBottomItem.invoice.invoice_address);  //发票地址
                                            invoice.put("phone", orderBottomItem.invoice.invoice_phone);   //电话
                                            invoice.put("bank", orderBottomItem.invoice.bank);    //开户银行
                                            invoice.put("account", orderBottomItem.invoice.account);  //账号
                                            invoice.put("detail_type", "0");         //0明细  1类别
                                            /*发票*/
                                            invoice.put("consignee_name", orderBottomItem.invoice.consignee_name);
                                            invoice.put("consignee_phone", orderBottomItem.invoice.person_mobile);
                                            invoice.put("address_province", orderBottomItem.invoice.address_province);
                                            invoice.put("address_city", orderBottomItem.invoice.address_city);
                                            invoice.put("address_area", orderBottomItem.invoice.address_area);
                                            invoice.put("address_street", orderBottomItem.invoice.address_street);
                                            invoice.put("address_details", orderBottomItem.invoice.address_details);
                                            jsonObject.put("invoice_set", invoice);

                                        } else {
                                            jsonObject.put("invoice_set", "");
                                        }
                                        // For type "0" a non-empty city freight message is shown
                                        // and the return ends the whole loop, so this shop and any
                                        // later ones are not submitted.
                                        if (orderBottomItem.paytype.equals("0")) {   //0为外卖
                                            if (!orderBottomItem.city_freight_msg.equals("")) {
                                                ToastUtils.showShort(orderBottomItem.city_freight_msg);
                                                return;
                                            }
                                        }

                                        // store_set receives a copy of the shared jsonObject, so
                                        // each entry keeps the values written for its own shop.
                                        confirmOrderPost.store_set.put(new JSONObject(jsonObject.toString()));
                                        Log.e("onItemList: ", confirmOrderPost.toString());
                                        // is_esp orders are sent with order type "1", set after
                                        // the shop entry is built and just before execute.
                                        if (currentInfo.is_esp) {
                                            confirmOrderPost.order_type = "1";
                                        }
                                        confirmOrderPost.execute(orderShopItem.payType);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in initView so the bus holds no reference to a
        // destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Passes only the order info; the request fields read from other extras stay null.
     */
    public static void startActivity(Context context, OrderInfo orderInfo) {
        context.startActivity(new Intent(context, SingleOrderActivity.class).putExtra("shop_goods", orderInfo));
    }

    /**
     * Supplies every extra that initView and the submit callback read.
     */
    public static void startActivity(Context context, OrderInfo orderInfo, String goods_id, String price, String quantity, String store_id, String order_type, String goods_type, String products_id) {
        context.startActivity(new Intent(context, SingleOrderActivity.class)
                .putExtra("shop_goods", orderInfo)
                .putExtra("goods_id", goods_id)
                .putExtra("price", price)
                .putExtra("quantity", quantity)
                .putExtra("store_id", store_id)
                .putExtra("order_type", order_type)
                .putExtra("goods_type", goods_type)
                .putExtra("products_id", products_id)
        );
    }

    @Override
    protected void onStop() {
        super.onStop();
        ToastUtils.cancel();
        // While the page is hidden the stored preferences go back to "online" and maotao "1".
        MyApplication.basePreferences.saveOrderPayMent("online");
        MyApplication.basePreferences.saveOrderMaotao("1");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return the page's own points and maotao choices are written back to the preferences.
        MyApplication.basePreferences.saveOrderPayMent("1".equals(confirmOrderPost.integral_pay) ? "point" : "online");
        if (maotao != null) {
            MyApplication.basePreferences.saveOrderMaotao(maotao);
        }
    }
}
