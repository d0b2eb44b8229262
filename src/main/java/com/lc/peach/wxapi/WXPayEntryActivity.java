package com.lc.peach.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.activity.CollageDetailsActivity;
import com.lc.peach.activity.CutDetailsActivity;
import com.lc.peach.activity.InvoiceSuccessActivity;
import com.lc.peach.activity.OrderSuccessActivity;
import com.lc.peach.activity.VipPayActivity;
import com.lc.peach.conn.PayGroupAttachIdPost;
import com.lc.peach.entity.GroupAttachId;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.eventbus.UserInfo;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the answer to a payment. The paying screens leave the order in
 * the static fields before they send it; a paid order is then routed like a balance payment of
 * the same kind, an unpaid one only shows why. The screen has no layout and closes itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Amount shown on the success screen.
     */
    public static String price;
    /**
     * Order (trade) number.
     */
    public static String out_trade_no;
    /**
     * Cashier order kind: "2" group buy, "3" bargain, "7" invoice, others plain goods; null when
     * the payment did not start at the cashier.
     */
    public static String payType;
    /**
     * goods_type handed on to the success screen.
     */
    public static String goods_type;
    /**
     * Business data of the order as WXPayAction sent it: "recharge|...", "exchange|...".
     */
    public static String attach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (MyApplication.iwxapi == null || !MyApplication.iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * errCode 0 paid, -2 left by the user, anything else failed (with WeChat's reason when it
     * gives one).
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        if (resp.errCode == 0) {
            ToastUtils.showShort("支付成功");
            paid();
        } else if (resp.errCode == -2) {
            ToastUtils.showShort("支付已取消");
            clear();
            finish();
        } else {
            ToastUtils.showShort(TextUtils.isEmpty(resp.errStr) ? "支付失败" : "支付失败：" + resp.errStr);
            clear();
            finish();
        }
    }

    /**
     * Cashier orders go where a balance payment goes (group or bargain detail, invoice success,
     * order success); a recharge refreshes the user's data; a points exchange opens the order
     * success screen; a membership purchase closes its screen. Every paid order tells the
     * listeners that the orders and the user's data changed.
     */
    private void paid() {
        EventBus.getDefault().post(new OrderItem());
        if (payType != null) {
            broadcast(2);
            if (payType.equals("2") || payType.equals("3")) {
                groupOrCut(payType.equals("2") ? 0 : 1);
                return;
            } else if (payType.equals("7")) {
                startActivity(new Intent(this, InvoiceSuccessActivity.class));
            } else {
                orderSuccess(goods_type);
            }
        } else if (attach != null && attach.startsWith("recharge")) {
            broadcast(2);
        } else if (attach != null && attach.startsWith("exchange")) {
            orderSuccess("0");
            broadcast(1);
        } else {
            ActivityStack.finishActivity(VipPayActivity.class);
            broadcast(1);
        }
        clear();
        finish();
    }

    /**
     * Looks up the group-buy or bargain the paid order belongs to and opens its detail; when the
     * lookup fails the order success screen opens instead.
     */
    private void groupOrCut(int kind) {
        final String goodsType = goods_type;
        PayGroupAttachIdPost post = new PayGroupAttachIdPost(new AsyCallBack<GroupAttachId>() {
            @Override
            public void onSuccess(String toast, int what, GroupAttachId data) throws Exception {
                if (what == 0) {
                    startActivity(new Intent(WXPayEntryActivity.this, CollageDetailsActivity.class)
                            .putExtra("integral_order_id", data.data.group_activity_attach_id));
                } else {
                    startActivity(new Intent(WXPayEntryActivity.this, CutDetailsActivity.class)
                            .putExtra("order_id", data.data.cut_activity_id).putExtra("status", false));
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                orderSuccess(goodsType);
            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                clear();
                finish();
            }
        });
        post.out_trade_no = out_trade_no;
        post.execute(kind);
    }

    private void orderSuccess(String goodsType) {
        startActivity(new Intent(this, OrderSuccessActivity.class)
                .putExtra("goods_type", goodsType)
                .putExtra("money", price)
                .putExtra("out_trade_no", out_trade_no));
    }

    private void broadcast(int state) {
        UserInfo userInfo = new UserInfo();
        userInfo.state = state;
        userInfo.token = MyApplication.basePreferences == null ? "" : MyApplication.basePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }

    private static void clear() {
        price = null;
        out_trade_no = null;
        payType = null;
        goods_type = null;
        attach = null;
    }
}
