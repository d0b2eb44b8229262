package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Places the order of the confirm page. Each store's choices travel in store_set: store_id,
 * pay_type, products_id, goods_attr, quantity, member_shop_coupon_id, message,
 * distribution_type, take_id and invoice_set. The reply names the new order; its code and
 * message always reach the callback.
 */
@HttpInlet("order/createOrder")
public class ConfirmOrderPost extends BaseAsyPostForm<ConfirmOrderPost.Info> {

    public String member_address_id;
    /**
     * "1" bought at once, "2" from the cart.
     */
    public String pay_channel;
    /**
     * "1" normal, "3" bargain, "4" flash sale.
     */
    public String order_type = "1";
    public String cut_activity_id = "";
    public String group_activity_id = "";
    /**
     * Goods ids of the order, comma-separated.
     */
    public String id_set = "";
    public String member_packet_id = "";
    public String member_platform_coupon_id = "";
    public String invoice_attr;
    public String integral_pay = "0";
    public String maotao_pay = "0";
    public String coupon_pay = "0";
    /**
     * One JSON object per store, sent as its JSON text.
     */
    public JSONArray store_set = new JSONArray();

    public ConfirmOrderPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            info.order_number = result.optString("order_number");
            info.order_id = result.optString("order_id");
            info.total_price = result.optString("total_price");
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String order_number;
        public String order_id;
        /**
         * Amount to pay in yuan.
         */
        public String total_price;
    }
}
