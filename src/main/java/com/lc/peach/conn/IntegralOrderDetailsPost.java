/*
 * Reads the reply to a points-order details request and splits its result into the pieces of the
 * details page: a title item with number, status and time, one goods item, an express item with
 * number, time and note, and the consignee and courier strings on Info. parser never returns null.
 * Code and message are always set, and the pieces are filled only for code 0 with a result object.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.IntegralOrderDetailsInfo;
import com.lc.peach.recycler.item.OrderExpressItem;
import com.lc.peach.recycler.item.OrderTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分兑换订单详情：状态、商品（积分、补的钱、规格、数量）、收货地址、物流和订单号/下单时间/留言。
 */
@HttpInlet("integral/order_detail")
public class IntegralOrderDetailsPost extends BaseAsyPostForm<IntegralOrderDetailsPost.Info> {

    /**
     * Id of the points order whose details are asked for.
     */
    public String integral_order_id;

    public IntegralOrderDetailsPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The message is kept both on Info and in the inherited TOAST field, also when the reply
        // is a failure.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        // A non-zero code or a missing result returns Info with only code and message, so callers
        // must check code before reading the items or the consignee strings.
        if (info.code != 0 || result == null) {
            return info;
        }
        OrderTitleItem title = new OrderTitleItem();
        title.order_number = result.optString("order_number");
        title.status = result.optString("status");
        title.status_name = result.optString("status_name");
        title.create_time = result.optString("create_time");
        info.orderTitleItem = title;
        GoodItem good = new GoodItem();
        good.id = result.optString("integral_id");
        good.title = result.optString("integral_name");
        good.thumb_img = result.optString("file");
        good.integral = result.optString("integral");
        good.price = result.optString("price");
        good.attr = result.optString("attr");
        // Quantity defaults to "1" when the key is absent.
        good.number = result.optString("number", "1");
        info.goodItem = good;
        OrderExpressItem express = new OrderExpressItem();
        // The express section reuses the title's number and time, so both sections show the same
        // values.
        express.orderNumber = title.order_number;
        express.orderTime = title.create_time;
        express.message = result.optString("message");
        info.orderExpressItem = express;
        info.name = result.optString("name");
        info.phone = result.optString("phone");
        // The five address parts are joined with no separator, e.g. province "A", city "B", area
        // "C", street "D" and address "No. 5" give "ABCDNo. 5".
        info.address = result.optString("province") + result.optString("city") + result.optString("area")
                + result.optString("street") + result.optString("address");
        info.express_name = result.optString("express_name");
        info.express_value = result.optString("express_value");
        info.express_number = result.optString("express_number");
        return info;
    }

    /**
     * 详情，多了收货人和物流。
     */
    public static class Info extends IntegralOrderDetailsInfo {
        /**
         * Empty defaults keep these strings non-null when the reply is a failure.
         */
        public String name = "", phone = "", address = "";
        public String express_name = "", express_value = "", express_number = "";
    }
}
