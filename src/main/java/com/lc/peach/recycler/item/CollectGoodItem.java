package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodAttributeEntity;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.ShopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A collected (or browsed) goods; isDelete marks it for removal in edit mode.
 */
public class CollectGoodItem extends GoodItem {
    public String collect_goods_id, goods_id, goods_name, store_id, file, cart_file, goods_number, is_vip;
    public String shop_price, time_limit_price, group_price, cut_price, group_num;
    public String limit_state, is_group, is_bargain, is_invalid, is_putaway;
    public int discount;
    public List<GoodAttributeEntity> attrList = new ArrayList<>();
    /**
     * Browsing history puts a date heading on the first goods of each day.
     */
    public boolean isdate;
    public String date;

    public CollectGoodItem(ShopItem shopItem) {
        super(shopItem);
    }
}
