package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * Coupon or red packet picked for one shop block at checkout.
 */
public class CouponItem extends Item implements Serializable {
    /**
     * Chosen coupon (or red packet) id and its amount; empty means none chosen.
     */
    public String id = "", title = "";
    public float price;
}
