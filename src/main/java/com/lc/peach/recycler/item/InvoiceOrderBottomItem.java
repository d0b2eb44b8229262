/*
 * Holds checkout footer data for an order: buyer message, delivery-mode flags, freight amounts,
 * goods weight and payment type. The constructor passes its ShopItem straight to the CarBottomItem
 * parent. message starts empty and paytype starts at "3", so that payment type is chosen unless it
 * is changed.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.CarBottomItem;

public class InvoiceOrderBottomItem extends CarBottomItem {
    public String message = "";
    public boolean is_shop, is_express, is_city;
    public String express_freight_price, city_freight_price, goods_weight;
    public float freight;
    /**
     * 1微信，支付宝，2余额，3汇聚支付
     */
    public String paytype = "3";

    public InvoiceOrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
