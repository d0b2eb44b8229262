/*
 * Cashier screen for one order. It shows the price, loads the available payment methods, and when
 * the pay button is pressed it first checks the order with the server. It then takes the chosen
 * channel: WeChat, Alipay, or a password dialog for balance or points. After payment it opens a
 * result screen chosen by the "payType" extra. balancePayGet.out_trade_no holds the order number
 * that every channel sends. typeItem and passType are filled by the payment-method response and
 * then updated by user picks or events. The activity registers on EventBus in initView and
 * unregisters in onDestroy.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.BalancePayGet;
import com.lc.peach.conn.GetOrderStatus;
import com.lc.peach.conn.PayGroupAttachIdPost;
import com.lc.peach.conn.PayWechatPost;
import com.lc.peach.conn.PayZfbPost;
import com.lc.peach.conn.RechargeTypePost;
import com.lc.peach.deleadapter.RechargetypeAdapter;
import com.lc.peach.dialog.Affirm2Dialog;
import com.lc.peach.dialog.KeyboardDialog;
import com.lc.peach.entity.BaseModle;
import com.lc.peach.entity.GroupAttachId;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.pay.ALiPayAction;
import com.lc.peach.recycler.item.RechargeTypeItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.Utils;
import com.lc.peach.view.MyRecyclerview;
import com.lc.peach.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouYinActivity extends BaseActivity {

    public String balance;//余额
    public RechargetypeAdapter adapter;
    /**
     * Compared with "0" in initView and paySuccess to choose between full result routing and just
     * posting OrderItem and closing.
     */
    public String comeType = "0";
    /**
     * Read from the "total_price" extra. It is shown on screen and sent to the status check, to
     * both payment providers, to the password dialog and to the success screen.
     */
    public String price;
    /**
     * Starts as has_pay_password from the payment-method response, is set to "1" by a SecurityType
     * event, and is handed to each new KeyboardDialog.
     */
    public String passType;
    /**
     * The chosen payment method. It stays null until the method list arrives with a preselected
     * item or the user picks one, and the pay button refuses to continue while it is null.
     */
    public RechargeTypeItem typeItem;
    /**
     * A new dialog is created for each balance or points attempt. It can be null, so onDestroy and
     * the back handlers check it before dismissing.
     */
    public KeyboardDialog keyboardDialog;
    public String goods_id;
    @BindView(R.id.syt_tv_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.syt_bottom_price)
    TextView mSytBottomPrice;
    @BindView(R.id.syt_tv_price)
    TextView mSytTvPrice;
    @BindView(R.id.title_name)
    TextView mTitleName;
    /**
     * Recorded in onCreate and passed to the confirm-leave dialog on back.
     */
    private long startTimeMills;

    public PayWechatPost wechatPayPost = new PayWechatPost(new
            AsyCallBack<PayWechatPost.Info>() {
                @Override
                public void onSuccess(String toast, int what, PayWechatPost.Info
                        info) {
                    // Copies the server-signed fields into a WeChat PayReq; packageValue is the
                    // fixed "Sign=WXPay" that the WeChat SDK expects for app payments.
                    PayReq req = new PayReq();
                    req.appId = info.getResult().getAppid();
                    req.partnerId = info.getResult().getPartnerid();
                    req.prepayId = info.getResult().getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = info.getResult().getNoncestr();
                    // The server timestamp is turned into a String because PayReq holds its fields
                    // as strings.
                    req.timeStamp = String.valueOf(info.getResult().getTimestamp());
                    req.sign = info.getResult().getSign();
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(ShouYinActivity.this,
                            info.getResult().getAppid());
                    iwxapi.sendReq(req);
                }
            });
    /**
     * 支付宝支付
     */
    public PayZfbPost payZfbPost = new PayZfbPost(new AsyCallBack<PayZfbPost.Info>() {
        @Override
        public void onSuccess(final String toast, final int what, final PayZfbPost.Info
                info) throws Exception {
            super.onSuccess(toast, what, info);
            try {
                // Starts Alipay with a subject built from the app name, the "pay|1" attach string,
                // and the order number and amount from the server response.
                new ALiPayAction(ShouYinActivity.this, "https://pay.example/v2.0/ali/notifyurl") {

                    @Override
                    protected void onSuccess() {
                        // The order number comes from balancePayGet. The 0 or 1 passed to
                        // groupAttachIdPost.execute is what its onSuccess compares against
                        // user_id: 0 opens the group detail and 1 opens the cut detail.
                        groupAttachIdPost.out_trade_no = balancePayGet.out_trade_no;
                        // Requires a "payType" extra; it is compared directly with "2", "3" and
                        // "7".
                        if (getIntent().getStringExtra("payType").equals("2")) {
                            groupAttachIdPost.execute(0);
                        } else if (getIntent().getStringExtra("payType").equals("3")) {
                            groupAttachIdPost.execute(1);
                        } else if (getIntent().getStringExtra("payType").equals("7")) {
                            startActivity(new Intent(context, InvoiceSuccessActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(context, OrderSuccessActivity.class)
                                    .putExtra("goods_type", getIntent().getStringExtra("goods_type"))
                                    .putExtra("money", "" + info.getResult().getTotal_amount())
                                    .putExtra("out_trade_no", info.getResult().getOut_trade_no()));
                            // This branch and "7" close the screen here. For "2" and "3",
                            // groupAttachIdPost's onEnd calls finish.
                            finish();
                        }

                    }

                    @Override
                    protected void onEnd() {

                    }
                }.pay(getResources().getString(R.string.app_name) + "支付", "pay|" + 1, info.getResult().getOut_trade_no(), info.getResult().getTotal_amount() + "");
            } catch (Exception e) {
                // If starting Alipay throws, the error is printed and shown in a toast, and the user
                // stays on the cashier screen.
                e.printStackTrace();
                ToastUtils.showShort("支付失败");
            }
        }
    });

    public RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int what, RechargeTypePost.Info info) throws Exception {
            // Saved so the password dialog knows whether a payment password already exists.
            passType = info.has_pay_password;
            // The adapter's callback replaces typeItem whenever the user taps another method.
            adapter = new RechargetypeAdapter(context, info.list, new RechargetypeAdapter.OnType() {
                @Override
                public void type(RechargeTypeItem item) {
                    typeItem = item;
                }
            });
            addList(adapter);
            // Preselects a method flagged isChoose. If several are flagged, the last one wins; if
            // none is flagged, typeItem stays null until the user taps one.
            for (int i = 0; i < info.list.size(); i++) {
                if (info.list.get(i).isChoose) {
                    typeItem = info.list.get(i);
                }
            }
        }
    });
    /**
     * 余额支付
     */
    private BalancePayGet balancePayGet = new BalancePayGet(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int what, Info info) throws
                Exception {
            // The server message is shown whatever the code is.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(1);
                // Code 0 means the payment went through, and the group and cut ids from the
                // response go to the result routing.
                paySuccess(info.group_activity_attach_id, info.cut_activity_id);

            } else if (info.code == -3) {
                // On code -3 only the typed password is cleared, so the dialog stays open for
                // another try.
                keyboardDialog.clearPassWord();
            }
        }
    });

    private PayGroupAttachIdPost groupAttachIdPost = new PayGroupAttachIdPost(new
            AsyCallBack<GroupAttachId>() {
                @Override
                public void onSuccess(String toast, int user_id, GroupAttachId data) throws
                        Exception {
                    // A failed lookup still lands on the order success screen, and onEnd closes
                    // the cashier after either outcome.
                    if (user_id == 0)
                        startActivity(new Intent(context, CollageDetailsActivity.class)
                                .putExtra("integral_order_id", data.data.group_activity_attach_id));
                    else if (user_id == 1) {
                        startActivity(new Intent(context, CutDetailsActivity.class)
                                .putExtra("order_id", data.data.cut_activity_id).putExtra("status", false));
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    startActivity(new Intent(context, OrderSuccessActivity.class)
                            .putExtra("goods_type", getIntent().getStringExtra("goods_type"))
                            .putExtra("money", price)
                            .putExtra("out_trade_no", balancePayGet.out_trade_no));
                }

                @Override
                public void onEnd(String toast, int what) throws Exception {
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouyintai);
        // Captured before initView so the back dialog gets the time this screen opened.
        startTimeMills = System.currentTimeMillis();
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.syt));
        initRecyclerview(recyclerView);
        EventBus.getDefault().register(this);
        ChangeUtils.setTextColor(mSytTvPrice);
        ChangeUtils.setViewBackground(mSytBottomPrice);

        // Both branches read the same extra. Only the display changes: a "积分" suffix when the
        // stored order payment is "point", otherwise a "¥" prefix.
        if (MyApplication.basePreferences.readOrderPayMent().equals("point")) {
            price = getIntent().getStringExtra("total_price");
            mSytTvPrice.setText(price + "积分");
        } else {
            price = getIntent().getStringExtra("total_price");
            mSytTvPrice.setText("¥" + price);
        }
        // Earlier order screens are closed so that finishing this one does not return to them.
        // ConfirmOrderActivity and SingleOrderActivity share one try, so an exception on the first
        // also skips the second, while the other closes are guarded on their own.
        if (getIntent().getStringExtra("comeType") != null) {
            comeType = getIntent().getStringExtra("comeType");
        }
        if (comeType.equals("0")) {
            balancePayGet.out_trade_no = getIntent().getStringExtra("orderNumber");
            try {
                ActivityStack.finishActivity(ConfirmOrderActivity.class);
                ActivityStack.finishActivity(SingleOrderActivity.class);
            } catch (Exception e) {


            }
            try {
                ActivityStack.finishActivity(CollageDetailsActivity.class);
            } catch (Exception e) {


            }
            try {
                ActivityStack.finishActivity(InvoiceDetailsActivity.class);
            } catch (Exception e) {


            }
        } else {
            balancePayGet.out_trade_no = getIntent().getStringExtra("orderNumber");
        }
        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
        // integral_pay is null when the screen was opened through the StartActivity overload
        // without integralPay.
        rechargeTypePost.type = "0";
        rechargeTypePost.integral_pay = getIntent().getStringExtra("integral_pay");
        rechargeTypePost.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // The dialog is dismissed while the window is going away so it does not outlive the
        // activity.
        if (keyboardDialog != null)
            if (keyboardDialog.isShowing())
                keyboardDialog.dismiss();
    }


    /**
     * Runs on the posting thread. It records that a payment password now exists, so the next
     * dialog is opened with passType "1".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType item) {
        passType = "1";
    }

    /**
     * Routing by payType. "2" opens the group detail with group_activity_attach_id, "3" opens the
     * cut detail with cut_activity_id, "7" opens the invoice success screen, and anything else
     * opens the order success screen with price and order number. In every case an OrderItem is
     * posted and the screen closes.
     */
    public void paySuccess(String group_activity_attach_id, String cut_activity_id) {
        if (comeType.equals("0")) {
            if (getIntent().getStringExtra("payType").equals("2")) {
                startActivity(new Intent(context, CollageDetailsActivity.class).putExtra("integral_order_id", group_activity_attach_id));
            } else if (getIntent().getStringExtra("payType").equals("3")) {
                startActivity(new Intent(context, CutDetailsActivity.class)
                        .putExtra("order_id", cut_activity_id).putExtra("status", false));
            } else if (getIntent().getStringExtra("payType").equals("7")) {
                startActivity(new Intent(context, InvoiceSuccessActivity.class));
            } else {
                startActivity(new Intent(context, OrderSuccessActivity.class)
                        .putExtra("goods_type", getIntent().getStringExtra("goods_type"))
                        .putExtra("money", price)
                        .putExtra("out_trade_no", balancePayGet.out_trade_no));
            }
            EventBus.getDefault().post(new OrderItem());
            setBroad(2);
            finish();
        } else {
            EventBus.getDefault().post(new OrderItem());
            finish();
        }
    }

    /**
     * The layout must have an ImageView at child index 2; it gets the chosen or unchosen icon and
     * is tinted only when chosen.
     */
    public void setType(RelativeLayout layout, boolean ischeck) {
        ((ImageView) layout.getChildAt(2)).setImageResource(ischeck ? R.mipmap.syt_choose : R.mipmap.syt_nochoose);
        if (ischeck)
            ChangeUtils.setImageColor(((ImageView) layout.getChildAt(2)));
    }

    @OnClick({R.id.syt_bottom_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.syt_bottom_price://去支付
                // Taps that come too fast after the previous one are ignored so a payment is not
                // started twice.
                if (!Utils.notFastClick()) {
                    return;
                }
                if (typeItem == null) {
                    ToastUtils.showShort("请选择支付方式");
                } else {
                    checkOrderStatus();
                }
                break;
        }
    }

    public void checkOrderStatus() {
        // Every payment first checks the order with the server. Code 0 goes on to goToPay. Code -1
        // shows the message, posts OrderItem and closes the screen. Any other code does nothing.
        GetOrderStatus getOrderStatus = new GetOrderStatus(
                new AsyCallBack<BaseModle>() {
                    @Override
                    public void onSuccess(String s, int i, BaseModle info) throws Exception {
                        super.onSuccess(s, i, info);
                        switch (info.code) {
                            case 0:
                                goToPay();
                                break;
                            case -1:
                                ToastUtils.showShort(info.message);
                                EventBus.getDefault().post(new OrderItem());
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onFail(String s, int i) throws Exception {
                        super.onFail(s, i);
                        ToastUtils.showShort(s);
                    }
                });
        // The same "orderNumber" extra that initView stored in balancePayGet.out_trade_no, so the
        // check and the payment use one order.
        getOrderStatus.number = getIntent().getStringExtra("orderNumber");
        getOrderStatus.price = price;
        getOrderStatus.type = "1";
        getOrderStatus.execute();
    }

    private void goToPay() {
        // The channel is chosen by matching substrings of the method name, checked in the order
        // WeChat, Alipay, balance, points; a name that matches none of them starts no payment.
        if (typeItem.name.contains("微信")) {
            Log.e("---微信支付", balancePayGet.out_trade_no + "///");
            // The order details are stored in WXPayEntryActivity's static fields before the
            // request is sent.
            WXPayEntryActivity.price = price;
            WXPayEntryActivity.payType = getIntent().getStringExtra("payType");
            WXPayEntryActivity.goods_type = getIntent().getStringExtra("goods_type");
            WXPayEntryActivity.out_trade_no = balancePayGet.out_trade_no;
            wechatPayPost.out_trade_no = balancePayGet.out_trade_no;
            wechatPayPost.body = getResources().getString(R.string.app_name) + "支付";
            wechatPayPost.attach = "pay|" + 1;
            // The WeChat amount goes through MoneyUtils.getWXPrice, while Alipay below is sent
            // price unchanged.
            wechatPayPost.total_fee = MoneyUtils.getWXPrice(price) + "";
            wechatPayPost.execute();
        } else if (typeItem.name.contains("支付宝")) {
            payZfbPost.out_trade_no = balancePayGet.out_trade_no;
            payZfbPost.body = getResources().getString(R.string.app_name) + "支付";
            payZfbPost.attach = "pay|" + 1;
            payZfbPost.total_fee = price;
            payZfbPost.execute();
        } else if (typeItem.name.contains("余额")) { //余额
            //支付弹框
            keyboardDialog = new KeyboardDialog(context, passType, comeType, price);
            // The entered password is stored on balancePayGet and the request is sent; its
            // response either routes onward or clears the input.
            keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String num) {
                    balancePayGet.pay_password = num;
                    balancePayGet.execute();
                }

                @Override
                public void cancel() {

                }

                @Override
                public void dismiss() {

                }
            }).show();
        } else if (typeItem.name.contains("积分")) { //积分
            //支付弹框
            keyboardDialog = new KeyboardDialog(context, passType, comeType, price);
            // Points use the same dialog and the same balancePayGet request as balance; only the
            // method name match differs.
            keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String num) {
                    balancePayGet.pay_password = num;
                    balancePayGet.execute();
                }

                @Override
                public void cancel() {

                }

                @Override
                public void dismiss() {

                }
            }).show();
        }
    }

    /**
     * Puts all launch data into extras. order_time is stored under the key "type", and
     * "integral_pay" is not set here.
     */
    public static void StartActivity(Context context, String comeType, String
            order_number, String order_id, String total_price, String payType, String goods_type, String order_time,
                                     String
                                             order_attach_id) {
        context.startActivity(new Intent(context, ShouYinActivity.class)
                .putExtra("comeType", comeType)
                .putExtra("orderNumber", order_number)
                .putExtra("orderId", order_id)
                .putExtra("total_price", total_price)
                .putExtra("payType", payType)
                .putExtra("goods_type", goods_type)
                .putExtra("type", order_time)
                .putExtra("order_attach_id", order_attach_id));
    }

    /**
     * Same as the overload above, plus "integral_pay", which initView forwards to
     * rechargeTypePost.
     */
    public static void StartActivity(Context context, String comeType, String
            order_number, String order_id, String total_price, String payType, String goods_type, String order_time,
                                     String order_attach_id, String integralPay) {
        context.startActivity(new Intent(context, ShouYinActivity.class)
                .putExtra("comeType", comeType)
                .putExtra("orderNumber", order_number)
                .putExtra("orderId", order_id)
                .putExtra("total_price", total_price)
                .putExtra("payType", payType)
                .putExtra("goods_type", goods_type)
                .putExtra("type", order_time)
                .putExtra("order_attach_id", order_attach_id)
                .putExtra("integral_pay", integralPay));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. The confirm dialog gets
        // the open time, and confirming dismisses any password dialog and then finishes.
        new Affirm2Dialog(this,startTimeMills) {
            @Override
            public void onAffirm() {
                if (keyboardDialog != null)
                    if (keyboardDialog.isShowing())
                        keyboardDialog.dismiss();
                ShouYinActivity.this.finish();
            }
        }.show();


    }

    @Override
    public void onBack(View view) {
        // The title-bar back button goes through the same confirmation as the system back key.
        new Affirm2Dialog(this,startTimeMills) {
            @Override
            public void onAffirm() {
                if (keyboardDialog != null)
                    if (keyboardDialog.isShowing())
                        keyboardDialog.dismiss();
                ShouYinActivity.this.finish();
            }
        }.show();
    }


}
