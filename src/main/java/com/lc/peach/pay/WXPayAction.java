package com.lc.peach.pay;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.conn.PayWechatPost;
import com.lc.peach.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;

/**
 * Pays an app order with WeChat: the server places the WeChat Pay order (PayWechatPost) and
 * signs it, then the PayReq is handed to WeChat. WeChat answers in WXPayEntryActivity, which
 * reports the result to the app.
 */
public class WXPayAction {

    private final Context context;

    public WXPayAction(Context context) {
        this.context = context;
    }

    /**
     * body is the order title, attach the business data echoed to the payment notification
     * ("recharge|1|uid|id", "exchange|1|uid", ...), totalFee the amount in fen. A failed order
     * request shows the server's message and WeChat is not opened.
     */
    public void pay(String body, String attach, String outTradeNo, String totalFee) {
        // WXPayEntryActivity routes the answer by the order's kind, which attach names.
        WXPayEntryActivity.attach = attach;
        WXPayEntryActivity.out_trade_no = outTradeNo;
        PayWechatPost post = new PayWechatPost(new AsyCallBack<PayWechatPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, PayWechatPost.Info info) throws Exception {
                PayWechatPost.Result result = info.getResult();
                PayReq request = new PayReq();
                request.appId = result.getAppid();
                request.partnerId = result.getPartnerid();
                request.prepayId = result.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = result.getNoncestr();
                request.timeStamp = String.valueOf(result.getTimestamp());
                request.sign = result.getSign();
                WXAPIFactory.createWXAPI(context, result.getAppid()).sendReq(request);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        post.body = body;
        post.attach = attach;
        post.out_trade_no = outTradeNo;
        post.total_fee = totalFee;
        post.execute();
    }
}
