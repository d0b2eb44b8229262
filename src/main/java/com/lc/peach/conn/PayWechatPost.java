package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Asks the server to place a WeChat Pay order for an app order and returns the signed fields
 * of the PayReq that starts the payment in WeChat.
 */
@HttpInlet("wx/pay")
public class PayWechatPost extends BaseAsyPost<PayWechatPost.Info> {

    public String out_trade_no;
    public String body;
    /**
     * Pipe-separated business data the payment notification carries back, e.g. "pay|1".
     */
    public String attach;
    /**
     * Amount in fen.
     */
    public String total_fee;

    public PayWechatPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Only code 0 with a result reaches the callback; anything else is reported as a failure
     * with the server's message.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0 || t.optJSONObject("result") == null) {
            return null;
        }
        return JsonUtil.parseJsonToBean(t.toString(), Info.class);
    }

    public static class Info {
        public int code;
        public String message;
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    /**
     * The prepay order as WeChat's SDK wants it; timestamp is in seconds.
     */
    public static class Result {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
