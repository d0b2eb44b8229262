/*
 * Holds a shop home page reply with one banner item, a list of long images, one coupon item and a
 * paged list of grid image items. Paging counts are current_page, per_page and total.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.ShopBannerItem;
import com.lc.peach.recycler.item.ShopCouponItem;
import com.lc.peach.recycler.item.ShopHomeGlideImageItem;
import com.lc.peach.recycler.item.ShopLongImageItem;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeInfo {
    public int code;
    public ShopBannerItem shopBannerItem;//轮播图
    /**
     * Starts empty, like list, so callers can iterate it without a null check until it is
     * reassigned.
     */
    public List<ShopLongImageItem> shopLongImageItem = new ArrayList<>();
    public ShopCouponItem shopCouponItem;//优惠券数据
    public List<ShopHomeGlideImageItem> list = new ArrayList<>();
    public String message;
    public int current_page;
    public int per_page;
    public int total;
}
