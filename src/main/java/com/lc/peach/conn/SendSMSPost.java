package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Sends the SMS code of the blind-date real-name check to phone. The code and message always
 * reach the callback.
 */
@HttpInlet("blind/send_sms")
public class SendSMSPost extends BaseAsyPostForm<SendSMSPost.Info> {

    public String phone;

    public SendSMSPost(String phone, AsyCallBack<Info> back) {
        super(back);
        this.phone = phone;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        return info;
    }

    public static class Info {
        public int code;
        public String message;
    }
}
