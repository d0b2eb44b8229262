package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Large picture entry of the clothing home page.
 */
public class BigItem extends Item {
    public String goods_id, file, title;
}
