package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Shop shown in a single-row or full-screen style.
 */
public class ShopStyleItem extends Item {
    public String store_id, title, file;
}
