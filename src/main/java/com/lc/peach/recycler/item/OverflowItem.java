package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Footer row of the cart list.
 */
public class OverflowItem extends Item {
    public String title;
}
