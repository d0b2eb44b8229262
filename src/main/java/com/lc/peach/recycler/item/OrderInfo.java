/*
 * Holds an order-confirmation response: status code and message, product ids, the shared
 * OrderPublicItem, a mixed Item list, coupons, the pay type, and a list of OrderBottomItem
 * footers.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfo implements Serializable {

    public int code;

    /**
     * products_id starts empty, not null; message and goods_id start null.
     */
    public String message, goods_id, products_id = "";

    public OrderPublicItem orderItem;

    public List<Item> list = new ArrayList<>();

    public List<GoodCouponItem.Coupon> couponList = new ArrayList<>();

    public ShopPayTypeItem shopPayTypeItem;
    public List<OrderBottomItem> orderBottomItems = new ArrayList<>();

    public boolean is_esp;
}
