package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Coupons of a goods page or an order.
 */
public class GoodCouponItem extends Item implements Serializable {
    /**
     * Coupons offered on the goods page; starts empty.
     */
    public List<Coupon> list = new ArrayList<>();

    /**
     * One coupon. Inner class, so it is created through a GoodCouponItem.
     */
    public class Coupon implements Serializable {
        public String coupon_id, title, actual_price, full_subtraction_price, start_time, end_time, store_id;
        /**
         * "store" for a shop coupon, anything else for a platform coupon.
         */
        public String state;
        /**
         * is_check is the choice at checkout, isChoose the choice kept per shop.
         */
        public boolean is_check, isChoose;
    }
}
