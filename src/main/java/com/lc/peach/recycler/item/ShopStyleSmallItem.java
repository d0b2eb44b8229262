package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Shop shown in the column style.
 */
public class ShopStyleSmallItem extends Item {
    public String store_id, title, file;
}
