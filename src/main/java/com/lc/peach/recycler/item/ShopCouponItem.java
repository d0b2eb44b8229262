package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons offered on a shop home page; the list starts empty.
 */
public class ShopCouponItem extends Item {
    public List<GoodCouponItem.Coupon> list = new ArrayList<>();
}
