/*
 * Asks for one offline order by order_attach_id and splits the reply's result into a shop item, a
 * money item and an order-number/time item. A non-zero code or a missing result still returns an
 * info with its code and message, and the three items stay unset.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.UnderOrderInfo;
import com.lc.peach.recycler.item.InstructionsOrderMoneyItem;
import com.lc.peach.recycler.item.OrderExpressItem;
import com.lc.peach.recycler.item.OrderShopItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 到店（线下）付款订单的详情：店铺、金额明细（商品金额、红包、优惠券、积分抵扣、实付）和订单号、
 * 付款时间、备注。
 */
@HttpInlet("order/underOrderDetail")
public class UnderOrderDetailsPost extends BaseAsyPostForm<UnderOrderInfo> {

    public String order_attach_id;

    public UnderOrderDetailsPost(AsyCallBack<UnderOrderInfo> back) {
        super(back);
    }

    @Override
    protected UnderOrderInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        UnderOrderInfo info = new UnderOrderInfo();
        // The message goes both onto info and into the inherited TOAST field before the code is
        // checked, so it is kept on failure too.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        if (info.code != 0 || result == null) {
            return info;
        }
        OrderShopItem shop = new OrderShopItem();
        shop.shop_id = result.optString("store_id");
        shop.shopname = result.optString("store_name");
        shop.logo = result.optString("logo");
        info.orderShopItem = shop;
        InstructionsOrderMoneyItem money = new InstructionsOrderMoneyItem();
        // Each amount stays as text and defaults to "0" when its key is absent.
        money.goodmoney = result.optString("goods_price", "0");
        money.pocketmoney = result.optString("red_packet_price", "0");
        money.couponmoney = result.optString("coupon_price", "0");
        money.jf = result.optString("integral_price", "0");
        // Only the paid total is parsed to a float. "12.50" gives 12.5, and unparsable text such
        // as "abc" falls back to 0 instead of failing the whole parse.
        try {
            money.payMoney = Float.parseFloat(result.optString("total_price", "0"));
        } catch (NumberFormatException e) {
            money.payMoney = 0;
        }
        info.moneyItem = money;
        OrderExpressItem express = new OrderExpressItem();
        // Prefers order_attach_number and pay_time, and falls back to order_number and create_time
        // when those keys are missing. If both keys are missing, the value is empty.
        express.orderNumber = result.optString("order_attach_number", result.optString("order_number"));
        express.orderTime = result.optString("pay_time", result.optString("create_time"));
        express.message = result.optString("message");
        info.orderExpressItem = express;
        return info;
    }
}
