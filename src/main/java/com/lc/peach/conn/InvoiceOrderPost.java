/*
 * Places the postage order for a paper invoice and reads back its number, id and amount due into
 * Info. Code and message are always set, and parser never returns null.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 为补开（type "0"）或重开（type "1"）的纸质发票下一笔邮寄运费订单；回复给出订单号、订单 id 和
 * 要付的金额，金额为 0 时不用付款。
 */
@HttpInlet("invoice/freight_order")
public class InvoiceOrderPost extends BaseAsyPostForm<InvoiceOrderPost.Info> {

    public String store_id;
    public String order_attach_id;
    public String type;
    public String member_address_id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String street;
    public String address;

    public InvoiceOrderPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // The order fields are read from data first, and from result only when data is missing or
        // not an object.
        JSONObject data = t.optJSONObject("data");
        if (data == null) {
            data = t.optJSONObject("result");
        }
        if (data != null) {
            info.order_number = data.optString("order_number");
            info.order_id = data.optString("order_id");
            // total_price defaults to "0" when absent, the same as the field's initial value, so a
            // reply without order data also reads as "0".
            info.total_price = data.optString("total_price", "0");
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String order_number = "", order_id = "", total_price = "0";
    }
}
