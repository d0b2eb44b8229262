/*
 * Holds one order's details: order number, status, type, express and prices as strings, plus
 * recycler items for the title, express, shop, goods list, money, integral, private store, collage
 * and cut lines and an OrderDistTel item.
 */
package com.lc.peach.entity;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsInfo implements Serializable {

    public int code;
    public String message;

    public String order_attach_number;
    public String status;
    public String type;
    public String express_number;
    public String express_value;
    public String subtotal_price;
    public String address_address;
    public String store_name;

    /**
     * Coupon and discount amounts stay strings, like the other prices.
     */
    public String subtotal_coupon_price;
    public String discount_price;

    public OrderTitleFrightItem orderTitleFrightItem;
    public OrderExpressItem orderExpressItem;
    public MyOrderShopItem infoOrderShopItem;
    /**
     * The only collection; it starts empty, while every item field starts null.
     */
    public List<MyOrderGoodItem> aList = new ArrayList<>();
    public OrderDetailsMoneyItem moneyItem;
    public OrderDetailsJfItem jfItem;
    public PrivateStoreItem privateStoreItem;
    public String active_price;
    public CollageLineItem collageLineItem;
    public CutLineItem cutLineItem;
    /**
     * take_lat and take_lng are doubles and read 0.0 until set.
     */
    public double take_lat;
    public double take_lng;
    public String dada;
    public String is_invoice;
    public String is_integral;
    public String balance_price;
    public OrderDistTel orderDistTel;
    public String sale_after_status;   // 允许 申请售后 1 允许 其他表示不允许


}
