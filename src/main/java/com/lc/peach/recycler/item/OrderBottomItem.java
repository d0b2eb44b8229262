/*
 * Holds the checkout footer state for one group of goods: the chosen coupon and red packet,
 * delivery options and freight, payment type, buyer message, pickup choices and invoice. It
 * extends the helper library's GoodItem, and its constructor passes the ShopItem to the parent. It
 * implements Serializable, so every object it holds must be serializable too.
 */
package com.lc.peach.recycler.item;

import com.lc.peach.entity.SelfLiftingItem;
import com.lc.peach.eventbus.Invoice;
import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBottomItem extends GoodItem implements Serializable {
    /**
     * Both start as fresh CouponItem objects, so reading the selected coupon or packet never meets
     * null.
     */
    public CouponItem couponItem = new CouponItem();
    public CouponItem packetItem = new CouponItem();
    public boolean is_express, is_city, is_shop;
    public String city_freight_price;
    public String express_freight_price;
    public String goods_weight;
    public int count;

    /**
     * Starts at "0" and is kept as a string flag.
     */
    public String is_added_value_tax = "0";

    /**
     * 1代表微信支付，2代表余额支付,3代表汇聚支付
     */
    public String paytype = "0";
    /**
     * Starts empty, so an unset buyer message reads as empty text rather than null.
     */
    public String message = "";
    public String store_id;

    /**
     * Pickup options, created empty for each instance.
     */
    public List<SelfLiftingItem> list = new ArrayList<>();

    /**
     * 1:快递，2：自提
     */
    public String default_express_type = "1";

    /**
     * Freight and total are floats and start at 0.
     */
    public float fright;

    public float total;

    public String city_freight_msg = "";

    public String take_id;

    /**
     * Each instance gets its own Invoice, so editing one footer's invoice does not change
     * another's.
     */
    public Invoice invoice = new Invoice();

    public OrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
