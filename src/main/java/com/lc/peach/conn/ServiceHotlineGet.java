/*
 * Fetches the service hotline with a request that carries no fields of its own. On code 0 it
 * returns the message and phone; other codes give the callback null.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The customer service phone number.
 */
@HttpInlet("setting/service_hotline")
public class ServiceHotlineGet extends BaseAsyPost<ServiceHotlineGet.Info> {

    public ServiceHotlineGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result.phone (or result itself as text); non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        Info info = new Info();
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        // When result is an object, the phone is its phone field (empty when absent). Otherwise
        // result is read as text, so "result":"12345" gives "12345", and a missing result gives
        // "".
        info.phone = result != null ? result.optString("phone") : t.optString("result");
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String phone;
    }
}
