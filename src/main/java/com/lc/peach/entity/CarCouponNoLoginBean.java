/*
 * code plus a list of GoodCouponItem.Coupon entries that starts empty rather than null.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.GoodCouponItem;

import java.util.ArrayList;
import java.util.List;

public class CarCouponNoLoginBean {

    public int code;
    public List<GoodCouponItem.Coupon> result = new ArrayList<>();
}
