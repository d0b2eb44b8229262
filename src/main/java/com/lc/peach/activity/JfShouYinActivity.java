/*
 * Checkout screen for an order whose number and price arrive as intent extras. It loads the
 * available payment methods into a list and lets the user pick one. Tapping the bottom price
 * button first asks the server for the order's status, and only then pays with the chosen method.
 * Methods are told apart by the selected item's name: the WeChat and Alipay branches hand off to
 * their pay actions, while the balance branch opens a password keyboard whose input drives
 * balancePayIntGoodPost. typeItem and passType are shared between the list callback, the event
 * handler and the pay step.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.BalancePayIntGoodPost;
import com.lc.peach.conn.GetOrderStatus;
import com.lc.peach.conn.PayWechatPost;
import com.lc.peach.conn.PayZfbPost;
import com.lc.peach.conn.RechargeTypePost;
import com.lc.peach.deleadapter.RechargetypeAdapter;
import com.lc.peach.dialog.KeyboardDialog;
import com.lc.peach.entity.BaseModle;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.eventbus.SecurityType;
import com.lc.peach.pay.ALiPayAction;
import com.lc.peach.recycler.item.RechargeTypeItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JfShouYinActivity extends BaseActivity {

    /**
     * Amount from the "price" extra, shown with a ¥ prefix and sent with the status check, every
     * pay call and the success screen.
     */
    public String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouyintai);
        initView();
    }

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.syt_bottom_price)
    TextView mSytBottomPrice;

    public void initView() {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.syt));
        // Registered here and unregistered in onDestroy, so onEvent only receives while the screen
        // exists.
        EventBus.getDefault().register(this);

        ChangeUtils.setTextColor(mSytTvPrice);
        ChangeUtils.setViewBackground(mSytBottomPrice);

        order_number = getIntent().getStringExtra("order_number");

        price = getIntent().getStringExtra("price");
        mSytTvPrice.setText("¥" + price);

        // Default password state for the keyboard dialog, replaced by the server value once the
        // payment-method list loads.
        passType = "1";

        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
        // Starting the request here works because field initializers build rechargeTypePost before
        // onCreate runs; its callback fills the list and preselects an item.
        rechargeTypePost.type = "0";
        rechargeTypePost.execute();
    }

    @BindView(R.id.syt_tv_price)
    TextView mSytTvPrice;
    @BindView(R.id.syt_tv_rec)
    RecyclerView recyclerView;
    public RechargetypeAdapter adapter;
    /**
     * Selected payment method: null until the list loads with a preselected item or the user taps
     * one. onClick refuses to pay while it is null.
     */
    public RechargeTypeItem typeItem;
    public String order_number;

    /**
     * Any SecurityType event resets the password state to "1", the same value set in initView.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
        passType = "1";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Expects the row's third child (index 2) to be an ImageView; swaps the checked or unchecked
     * icon and applies the tint only when checked.
     */
    public void setType(RelativeLayout relativeLayout, boolean isCheck) {
        ((ImageView) relativeLayout.getChildAt(2)).setImageResource(isCheck ? R.mipmap.syt_choose : R.mipmap.syt_nochoose);
        if (isCheck) {
            ChangeUtils.setImageColor((ImageView) relativeLayout.getChildAt(2));
        }
    }

    /**
     * Sends number, price and type "2" to learn whether the order can still be paid. Code 0 goes
     * on to goToPay. Code -1 shows the server message, posts an OrderItem event and closes the
     * screen. Any other code does nothing.
     */
    public void checkOrderStatus() {
        GetOrderStatus getOrderStatus = new GetOrderStatus(new AsyCallBack<BaseModle>() {
            @Override
            public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
                super.onSuccess(toast, type, modle);
                switch (modle.code) {
                    case -1:
                        ToastUtils.showShort(modle.message);
                        EventBus.getDefault().post(new OrderItem());
                        finish();
                        break;
                    case 0:
                        goToPay();
                        break;
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A failed request only shows the toast; no payment starts.
                ToastUtils.showShort(toast);
            }
        });
        getOrderStatus.number = order_number;
        getOrderStatus.price = price;
        getOrderStatus.type = "2";
        getOrderStatus.execute();
    }

    @OnClick({R.id.syt_bottom_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.syt_bottom_price:
                // Blocks the status check until a method is chosen, because goToPay reads
                // typeItem.name.
                if (typeItem == null) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                checkOrderStatus();
                break;
        }
    }

    /**
     * Picks the channel by a substring of the selected item's name, testing WeChat, then Alipay,
     * then balance; a name matching none of them does nothing. Example: an item whose name holds
     * the Alipay label fails the first test and starts ALiPayAction.
     */
    private void goToPay() {
        if (typeItem.name.contains("微信")) {
            WXPayEntryActivity.price = price;
            WXPayEntryActivity.out_trade_no = order_number;
            // The attach string is "exchange|1|" followed by the stored user id, and the amount is
            // converted by MoneyUtils.getWXPrice before it is passed on.
            MyApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", "exchange|1|" + MyApplication.basePreferences.readUid(), order_number, "" + MoneyUtils.getWXPrice(price + ""));
        } else if (typeItem.name.contains("支付宝")) {
            try {
                new ALiPayAction(JfShouYinActivity.this, "https://online.payhost.example/v2.0/ali/notifyurl") {
                    @Override
                    protected void onSuccess() {
                        // On success, opens OrderSuccessActivity with goods_type "0", the amount
                        // and the order number, then calls setBroad(1).
                        startActivity(new Intent(context, OrderSuccessActivity.class).putExtra("goods_type", "0").putExtra("money", price).putExtra("out_trade_no", order_number));
                        setBroad(1);
                    }

                    @Override
                    protected void onEnd() {
                    }
                }.pay(getResources().getString(R.string.app_name) + "支付", "exchange|1|" + MyApplication.basePreferences.readUid(), order_number, price);
            } catch (Exception e) {
                // Any exception while building or starting the Alipay payment is printed and
                // reported as a payment-failure toast.
                e.printStackTrace();
                ToastUtils.showShort("支付失败");
            }
        } else if (typeItem.name.contains("余额")) {
            // Opens the keyboard with the password state, type "4" and the amount. Each finished
            // input reuses the one balancePayIntGoodPost, overwriting its order number and
            // password before sending.
            keyboardDialog = new KeyboardDialog(context, passType, "4", price);
            keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String pass) {
                    balancePayIntGoodPost.order_number = order_number;
                    balancePayIntGoodPost.pay_pass = pass;
                    balancePayIntGoodPost.execute();
                }

                @Override
                public void cancel() {

                }

                @Override
                public void dismiss() {

                }
            });
            keyboardDialog.show();
        }
    }

    /**
     * Closes any open keyboard and also finishes ExchangeActivity from the activity stack, so back
     * leaves both screens; super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            keyboardDialog.dismiss();
        }
        ActivityStack.finishActivity(ExchangeActivity.class);
        finish();
    }

    public PayWechatPost wechatPayPost = new PayWechatPost(new AsyCallBack<PayWechatPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, PayWechatPost.Info info) {
            PayReq request = new PayReq(); //调起微信APP的对象
            //请求app信息
            request.appId = info.getResult().getAppid();
            request.partnerId = info.getResult().getPartnerid();
            request.prepayId = info.getResult().getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = info.getResult().getNoncestr();
            request.timeStamp = String.valueOf(info.getResult().getTimestamp());
            request.sign = info.getResult().getSign();
            IWXAPI api = WXAPIFactory.createWXAPI(JfShouYinActivity.this, info.getResult().getAppid());
            api.sendReq(request);
        }
    });
    public PayZfbPost payZfbPost = new PayZfbPost(new AsyCallBack<PayZfbPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PayZfbPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            try {
                new ALiPayAction(JfShouYinActivity.this, "https://online.payhost.example/v2.0/ali/notifyurl") {
                    @Override
                    protected void onSuccess() {
                        startActivity(new Intent(context, OrderSuccessActivity.class).putExtra("goods_type", "0").putExtra("money", price).putExtra("out_trade_no", order_number));
                        setBroad(1);
                    }

                    @Override
                    protected void onEnd() {
                    }
                }.pay(getResources().getString(R.string.app_name) + "支付", "pay|1", info.getResult().getOut_trade_no(), info.getResult().getTotal_amount() + "");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("支付失败");
            }
        }
    });
    /**
     * Stores the server's has_pay_password as passType, then sets an adapter whose selection
     * callback updates typeItem. It preselects the item flagged isChoose: if several are flagged
     * the last one wins, and if none are, typeItem keeps its previous value.
     */
    public RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, final RechargeTypePost.Info info) throws Exception {
            passType = info.has_pay_password;
            recyclerView.setAdapter(adapter = new RechargetypeAdapter(context, info.list, new RechargetypeAdapter.OnType() {
                @Override
                public void type(RechargeTypeItem typeItem) {
                    JfShouYinActivity.this.typeItem = typeItem;
                }
            }));
            for (int i = 0; i < info.list.size(); i++) {
                if (info.list.get(i).isChoose){
                    typeItem = info.list.get(i);
                }
            }
        }
    });

    /**
     * Password state handed to KeyboardDialog: "1" until the method list loads, then the server's
     * has_pay_password.
     */
    public String passType, goods_id;
    public KeyboardDialog keyboardDialog;

    /**
     * Shows the server message for every result, but only code 0 completes the payment. That path
     * calls setBroad(1), posts IntegralBean(4), closes the keyboard, finishes ExchangeActivity and
     * opens IntegralRecordActivity. Other codes leave the keyboard as it is.
     */
    public BalancePayIntGoodPost balancePayIntGoodPost = new BalancePayIntGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(1);
                EventBus.getDefault().post(new IntegralBean(4));
                if (keyboardDialog != null && keyboardDialog.isShowing())
                    keyboardDialog.dismiss();
                ActivityStack.finishActivity(ExchangeActivity.class);
                startVerifyActivity(IntegralRecordActivity.class);
            }
        }
    });

}
