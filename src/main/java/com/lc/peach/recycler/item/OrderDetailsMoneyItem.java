/*
 * Holds order money lines as strings, with discount_price alone kept as a float.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderDetailsMoneyItem extends Item {
    public String goodMoney, coupon, pocket, fright, money, specialmoney, order_type;
    public float discount_price;
}
