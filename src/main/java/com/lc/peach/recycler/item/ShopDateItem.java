package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Date heading above the new products of that day.
 */
public class ShopDateItem extends Item {
    public String time;
}
