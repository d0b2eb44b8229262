package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Asks the server to open an Alipay trade for an app order; the reply gives the trade number
 * and amount the app then hands to Alipay.
 */
@HttpInlet("ali/pay")
public class PayZfbPost extends BaseAsyPost<PayZfbPost.Info> {

    public String out_trade_no;
    public String body;
    /**
     * Pipe-separated business data the payment notification carries back, e.g. "pay|1".
     */
    public String attach;
    /**
     * Amount in yuan.
     */
    public String total_fee;

    public PayZfbPost(AsyCallBack<Info> back) {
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

    public static class Result {
        private String out_trade_no;
        private String total_amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
