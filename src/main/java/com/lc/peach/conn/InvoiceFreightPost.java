/*
 * Asks for the postage of mailing a paper invoice to the chosen address and returns it as a string
 * in Info.freight, together with code and message. parser never returns null.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 纸质发票寄到这个收货地址要付的运费（freight，元）。
 */
@HttpInlet("invoice/freight")
public class InvoiceFreightPost extends BaseAsyPostForm<InvoiceFreightPost.Info> {

    public String store_id;
    public String order_attach_id;
    public String member_address_id;
    public String province;
    public String city;
    public String area;

    public InvoiceFreightPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        // freight is read from result when result is an object, else from the top level of the
        // reply; either way a missing key gives "0".
        info.freight = result != null ? result.optString("freight", "0") : t.optString("freight", "0");
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String freight = "0";
    }
}
