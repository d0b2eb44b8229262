/*
 * Holds a product id string and a file string.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewItem extends Item {
    public String goods_id, file;
}
