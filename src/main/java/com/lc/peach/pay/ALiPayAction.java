package com.lc.peach.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.utils.TextUtil;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pays an order with Alipay: builds the alipay.trade.app.pay order string for the app id
 * MyApplication.ALI_APPID, signs it with MyApplication.RSA_PRIVATE (RSA2), hands it to Alipay's
 * PayTask off the main thread and reports the answer on the main thread: onSuccess() only when
 * Alipay says paid (resultStatus 9000), then onEnd() in every case. Each outcome shows its toast.
 */
public abstract class ALiPayAction {

    private static final String TAG = "ALiPayAction";

    private final Activity activity;
    private final String notifyUrl;

    public ALiPayAction(Activity activity, String notifyUrl) {
        this.activity = activity;
        this.notifyUrl = notifyUrl;
    }

    /**
     * Runs on the main thread when the order was paid.
     */
    protected abstract void onSuccess();

    /**
     * Runs on the main thread after every answer, paid or not.
     */
    protected abstract void onEnd();

    /**
     * subject is the order title, body the business data echoed to the notification
     * ("pay|1", "recharge|1|uid|id", ...), totalAmount the amount in yuan.
     */
    public void pay(String subject, String body, String outTradeNo, String totalAmount) throws Exception {
        final String orderInfo = orderInfo(subject, body, outTradeNo, totalAmount);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        answer(result);
                    }
                });
            }
        }, "alipay").start();
    }

    private void answer(Map<String, String> result) {
        String status = result == null ? null : result.get("resultStatus");
        if ("9000".equals(status)) {
            ToastUtils.showShort("支付成功");
            onSuccess();
        } else if ("8000".equals(status)) {
            ToastUtils.showShort("支付结果确认中");
        } else if ("6001".equals(status)) {
            ToastUtils.showShort("支付已取消");
        } else {
            ToastUtils.showShort("支付失败");
        }
        onEnd();
    }

    /**
     * The request parameters in key order, url-encoded, followed by their RSA2 signature. When
     * the private key is not a usable PKCS#8 key the string goes without a signature.
     */
    private String orderInfo(String subject, String body, String outTradeNo, String totalAmount) throws Exception {
        JSONObject biz = new JSONObject();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", totalAmount);
        biz.put("subject", subject);
        biz.put("body", body);
        biz.put("out_trade_no", outTradeNo);

        Map<String, String> params = new TreeMap<>();
        params.put("app_id", MyApplication.ALI_APPID);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        if (!TextUtil.isNull(notifyUrl)) {
            params.put("notify_url", notifyUrl);
        }

        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (plain.length() > 0) {
                plain.append('&');
                encoded.append('&');
            }
            plain.append(entry.getKey()).append('=').append(entry.getValue());
            encoded.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        String sign = sign(plain.toString());
        if (sign != null) {
            encoded.append("&sign=").append(URLEncoder.encode(sign, "UTF-8"));
        }
        return encoded.toString();
    }

    private static String sign(String content) {
        try {
            byte[] key = Base64.decode(MyApplication.RSA_PRIVATE, Base64.DEFAULT);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w(TAG, "order not signed: no usable RSA_PRIVATE key");
            return null;
        }
    }
}
