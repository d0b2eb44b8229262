package com.lc.peach.conn;

import com.lc.peach.recycler.item.OrderInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Quotes an order for one goods bought at once (buy now, flash sale, bargain). The rows are
 * those of the cart quote without goods lines: [Address, ShopPayTypeItem, OrderShopItem,
 * OrderBottomItem, OrderPublicItem]; the caller puts the goods line in after the store head.
 */
@HttpInlet("order/buyNowConfirm")
public class ConfirmOrderBuyNowPost extends BaseAsyPostForm<OrderInfo> {

    public String store_id;
    public String goods_id;
    public String products_id = "";
    /**
     * Quantity.
     */
    public String number;
    /**
     * Unit price in yuan.
     */
    public String price;
    /**
     * "1" normal, "3" bargain, "4" flash sale.
     */
    public String order_type = "1";
    public String member_address_id = "";
    /**
     * "1" pay with points.
     */
    public String integral_pay = "0";
    /**
     * "1" deduct with beans (毛桃豆).
     */
    public String maotao_pay = "0";
    /**
     * "1" use the platform coupon member_platform_coupon_id.
     */
    public String coupon_pay = "0";
    public String member_platform_coupon_id = "";

    public ConfirmOrderBuyNowPost(AsyCallBack<OrderInfo> back) {
        super(back);
    }

    @Override
    protected OrderInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        OrderInfo info = ConfirmOrderCarPost.parse(t, false);
        if (info != null) {
            info.goods_id = goods_id;
            info.products_id = products_id == null ? "" : products_id;
        }
        return info;
    }
}
