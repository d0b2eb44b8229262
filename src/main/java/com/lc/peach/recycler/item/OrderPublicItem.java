/*
 * Holds order-wide money data: the coupon and red-packet lists, the amounts taken off, balances,
 * the total and the ids of the chosen coupons. balance_price and maotao_price each appear twice,
 * once as a float for arithmetic and once as a string field with a 1 suffix.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPublicItem extends Item implements Serializable {
    public List<GoodCouponItem.Coupon> couponList = new ArrayList<>();

    public List<RedPocketItem> pocketList = new ArrayList<>();

    /**
     * Amounts are floats and start at 0 until set.
     */
    public float coupon, redpocket, fright;

    /**
     * 美豆
     */
    public String balance_price1;
    public float balance_price;

    /**
     * 美桃
     */
    public float maotao_price;
    public String maotao_price1;

    public float total;

    /**
     * The chosen ids start empty rather than null, as do id_set and discount.
     */
    public String couponId = "";
    public String shopCouponId = "";
    public String pocketId = "";

    /**
     * 优惠卷id串
     */
    public String id_set = "";

    /**
     * 1真折扣
     */
    public String order_type = "1";

    public String discount = "";
    public float discount_price = 0;//优惠的多少钱
}
