package com.lc.peach.recycler;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;

/**
 * Item list that a request fills page by page and hands to a grid adapter as it is.
 */
public class BaseArrayList extends ArrayList<Item> {

    /**
     * Appends item. The requests pass last = true with the final item of the page they parsed;
     * the list keeps the server's order either way.
     */
    public boolean add(Item item, boolean last) {
        return add(item);
    }
}
