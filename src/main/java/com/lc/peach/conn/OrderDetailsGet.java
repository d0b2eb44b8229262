/*
 * Turns the order details reply into an OrderDetailsInfo whose items feed the sections of the
 * details page. parser first drops replies with a non-zero code or no goods. It then copies
 * order-wide fields onto info and builds each section item from them, reusing the same values
 * (status, order number, store, type) so the sections agree. Optional sections (consignee, group,
 * bargain, points, courier phone) are built only when their data is present. The paid helper
 * supplies a line's paid amount when the reply has no true_price.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.OrderDetailsInfo;
import com.lc.peach.recycler.item.CollageLineItem;
import com.lc.peach.recycler.item.CutLineItem;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.recycler.item.MyOrderShopItem;
import com.lc.peach.recycler.item.OrderDetailsJfItem;
import com.lc.peach.recycler.item.OrderDetailsMoneyItem;
import com.lc.peach.recycler.item.OrderDistTel;
import com.lc.peach.recycler.item.OrderExpressItem;
import com.lc.peach.recycler.item.OrderTitleFrightItem;
import com.lc.peach.recycler.item.PrivateStoreItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One order of the user, built into the sections of the order details page: state and
 * count-down, consignee, group or bargain progress, store, goods lines, points, amounts and the
 * order's number, time and note.
 */
@HttpInlet("order/orderDetail")
public class OrderDetailsGet extends BaseAsyPostForm<OrderDetailsInfo> {

    /**
     * The order to show; also the fallback id when the reply does not carry one.
     */
    public String order_attach_id;

    public OrderDetailsGet(AsyCallBack<OrderDetailsInfo> back) {
        super(back);
    }

    /**
     * result: order_attach_id, order_attach_number, status ("0" unpaid, "1" to ship, "2" to
     * receive, "3" to review, "4" done, "5" cancelled), status_name, type (distribution way),
     * order_type, create_time, remaining_time (seconds to pay), message, express_number,
     * express_value, subtotal_goods_price, subtotal_freight_price, subtotal_coupon_price,
     * subtotal_packet_price, discount_price, active_price, balance_price, subtotal_price,
     * integral, is_invoice, is_integral, pay_type ("1" online), sale_after_status, take_lat, take_lng,
     * take_code (the pickup code), dada,
     * delivery_phone, address {name, phone, province, city, area, address}, store {store_id,
     * store_name, logo, phone, lat, lng, goods_style}, goods [{order_goods_id, goods_id,
     * goods_name, file, attr, goods_attr, quantity, single_price, original_price, true_price, status,
     * sale_after_status, order_goods_refund_id, discount_price}], group {group_activity_attach_id,
     * group_num, join_num, end_time, state}, cut {cut_activity_id, cut_price, end_time, state}.
     * Non-zero codes and orders without goods are failures.
     */
    @Override
    protected OrderDetailsInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        // r may be null; goods is then null too, and the guard below returns before r is used.
        JSONObject r = t.optJSONObject("result");
        JSONArray goods = r == null ? null : r.optJSONArray("goods");
        // An empty goods array is a failure too. Entries that are not objects are still skipped
        // later, so aList can end up empty.
        if (t.optInt("code") != 0 || goods == null || goods.length() == 0) {
            return null;
        }
        OrderDetailsInfo info = new OrderDetailsInfo();
        info.message = t.optString("message");
        info.order_attach_number = r.optString("order_attach_number");
        info.status = r.optString("status", "0");
        // Missing values take defaults: type "3", money fields "0", is_invoice, is_integral and
        // sale_after_status "0", and dada "1".
        info.type = r.optString("type", "3");
        info.express_number = r.optString("express_number");
        info.express_value = r.optString("express_value");
        info.subtotal_price = r.optString("subtotal_price", "0");
        info.subtotal_coupon_price = r.optString("subtotal_coupon_price", "0");
        info.discount_price = r.optString("discount_price", "0");
        info.active_price = r.optString("active_price", "0");
        info.balance_price = r.optString("balance_price", "0");
        info.is_invoice = r.optString("is_invoice", "0");
        info.is_integral = r.optString("is_integral", "0");
        info.sale_after_status = r.optString("sale_after_status", "0");
        // Pickup coordinates are 0 when missing or not numbers.
        info.take_lat = r.optDouble("take_lat", 0);
        info.take_lng = r.optDouble("take_lng", 0);
        info.dada = r.optString("dada", "1");

        JSONObject store = r.optJSONObject("store");
        // A missing store becomes an empty object, so the store reads below give "" and 0 instead
        // of failing.
        if (store == null) {
            store = new JSONObject();
        }
        info.store_name = store.optString("store_name");

        OrderTitleFrightItem titleItem = new OrderTitleFrightItem();
        // The reply's id wins and the requested id is the fallback. The shop item and every goods
        // line copy this value.
        titleItem.order_attach_id = r.optString("order_attach_id", order_attach_id);
        titleItem.order_attach_number = info.order_attach_number;
        titleItem.status = info.status;
        titleItem.status_name = r.optString("status_name");
        titleItem.create_time = r.optString("create_time");
        titleItem.remaining_time = r.optString("remaining_time", "0");
        info.orderTitleFrightItem = titleItem;

        // Set first so it is "" rather than unset when the order has no address.
        info.address_address = "";
        JSONObject address = r.optJSONObject("address");
        if (address != null) {
            PrivateStoreItem storeItem = new PrivateStoreItem();
            // The pickup code is carried in the address item's documentTitle.
            storeItem.documentTitle = r.optString("take_code");
            // Name and phone are joined with two spaces; the address parts are joined with none.
            storeItem.address_name = address.optString("name") + "  " + address.optString("phone");
            storeItem.address_address = address.optString("province") + address.optString("city")
                    + address.optString("area") + address.optString("address");
            storeItem.type = info.status;
            // remaining_time is read here as a long (0 when missing) and for the title item as a
            // string defaulting to "0".
            storeItem.remaining_time = r.optLong("remaining_time");
            info.privateStoreItem = storeItem;
            info.address_address = storeItem.address_address;
        }

        // Group and bargain progress are optional sections, built only when their objects exist.
        JSONObject group = r.optJSONObject("group");
        if (group != null) {
            CollageLineItem lineItem = new CollageLineItem();
            lineItem.group_activity_attach_id = group.optString("group_activity_attach_id");
            lineItem.group_num = group.optString("group_num", "0");
            lineItem.join_num = group.optString("join_num", "0");
            lineItem.end_time = group.optString("end_time");
            lineItem.state = group.optString("state");
            info.collageLineItem = lineItem;
        }
        JSONObject cut = r.optJSONObject("cut");
        if (cut != null) {
            CutLineItem lineItem = new CutLineItem();
            lineItem.cut_activity_id = cut.optString("cut_activity_id");
            lineItem.cut_price = cut.optString("cut_price");
            lineItem.end_time = cut.optString("end_time");
            lineItem.state = cut.optString("state");
            info.cutLineItem = lineItem;
        }

        MyOrderShopItem shopItem = new MyOrderShopItem();
        shopItem.order_attach_id = titleItem.order_attach_id;
        shopItem.order_attach_number = info.order_attach_number;
        shopItem.status = info.status;
        shopItem.type = info.type;
        shopItem.store_id = store.optString("store_id");
        shopItem.store_name = info.store_name;
        shopItem.logo = store.optString("logo");
        shopItem.phone = store.optString("phone");
        shopItem.lat = store.optDouble("lat", 0);
        shopItem.lng = store.optDouble("lng", 0);
        shopItem.goods_style = store.optString("goods_style");
        shopItem.subtotal_price = info.subtotal_price;
        // The freight is kept on the shop item and reused by the money section.
        shopItem.subtotal_freight_price = r.optString("subtotal_freight_price", "0");
        shopItem.express_number = info.express_number;
        shopItem.express_value = info.express_value;
        shopItem.dada = info.dada;
        // count sums the line quantities to give the shop item's piece total, e.g. quantities "2"
        // and "3" give "5".
        int count = 0;
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = goods.optJSONObject(i);
            if (g == null) {
                continue;
            }
            MyOrderGoodItem goodItem = new MyOrderGoodItem();
            goodItem.order_goods_id = g.optString("order_goods_id");
            goodItem.order_attach_id = titleItem.order_attach_id;
            goodItem.goods_id = g.optString("goods_id");
            goodItem.goods_name = g.optString("goods_name");
            goodItem.file = g.optString("file");
            goodItem.attr = g.optString("attr");
            goodItem.goods_attr = g.optString("goods_attr");
            goodItem.quantity = g.optString("quantity", "1");
            goodItem.single_price = g.optString("single_price", "0");
            // original_price falls back to the line's single price. Status and after-sale state
            // fall back to the order's values.
            goodItem.original_price = g.optString("original_price", goodItem.single_price);
            goodItem.status = g.optString("status", info.status);
            goodItem.sale_after_status = g.optString("sale_after_status", info.sale_after_status);
            goodItem.order_goods_refund_id = g.optString("order_goods_refund_id");
            // The line discount is stored as a float, 0 when missing.
            goodItem.discount_price = (float) g.optDouble("discount_price", 0);
            goodItem.store_id = shopItem.store_id;
            goodItem.is_integral = info.is_integral;
            goodItem.type = info.type;
            // The refund button of a line reads the order's pay way and state and what the line
            // cost (true_price, else price × quantity; "0.00" offers no refund).
            goodItem.pay_type = r.optString("pay_type", "1");
            goodItem.frightstatus = info.status;
            // true_price is used as given. Without it, e.g. single_price "12.5" and quantity "3"
            // give "37.50".
            goodItem.trueMoney = g.optString("true_price", paid(goodItem.single_price, goodItem.quantity));
            try {
                // A quantity that is not a whole number counts as one piece, e.g. "2", "x" and "1"
                // give 4.
                count += Integer.parseInt(goodItem.quantity);
            } catch (NumberFormatException e) {
                count++;
            }
            info.aList.add(goodItem);
        }
        // Stored as a string, e.g. "5".
        shopItem.number = String.valueOf(count);
        info.infoOrderShopItem = shopItem;

        String integral = r.optString("integral", "0");
        // The points section appears only when integral is neither empty nor exactly "0". A value
        // such as "0.00" still shows it.
        if (!integral.isEmpty() && !"0".equals(integral)) {
            OrderDetailsJfItem jfItem = new OrderDetailsJfItem();
            jfItem.jf = integral;
            jfItem.shop_title = info.store_name;
            jfItem.shop_id = shopItem.store_id;
            jfItem.phone = shopItem.phone;
            info.jfItem = jfItem;
        }

        OrderDetailsMoneyItem moneyItem = new OrderDetailsMoneyItem();
        moneyItem.goodMoney = r.optString("subtotal_goods_price", "0");
        moneyItem.coupon = info.subtotal_coupon_price;
        moneyItem.pocket = r.optString("subtotal_packet_price", "0");
        moneyItem.fright = shopItem.subtotal_freight_price;
        moneyItem.money = info.subtotal_price;
        moneyItem.specialmoney = info.active_price;
        // order_type defaults to "1", and the order-level discount below to 0.
        moneyItem.order_type = r.optString("order_type", "1");
        moneyItem.discount_price = (float) r.optDouble("discount_price", 0);
        info.moneyItem = moneyItem;

        OrderExpressItem expressItem = new OrderExpressItem();
        expressItem.orderNumber = info.order_attach_number;
        expressItem.orderTime = titleItem.create_time;
        // The buyer's note for the order is shown with its number and time.
        expressItem.message = r.optString("message");
        info.orderExpressItem = expressItem;

        String deliveryPhone = r.optString("delivery_phone");
        // The courier phone section is built only when a phone is given.
        if (!deliveryPhone.isEmpty()) {
            OrderDistTel distTel = new OrderDistTel();
            distTel.phone = deliveryPhone;
            info.orderDistTel = distTel;
        }
        return info;
    }

    /**
     * Multiplies price by quantity exactly with BigDecimal and rounds half up to two places, e.g.
     * "9.99" × "2" = "19.98" and "0.125" × "1" = "0.13". Any input that cannot be parsed gives
     * "0.00".
     */
    private static String paid(String price, String quantity) {
        try {
            return new BigDecimal(price).multiply(new BigDecimal(quantity)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }
}
