package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Seasonal category entry of the clothing home page.
 */
public class SeasonCateItem extends Item {
    public String goods_classify_id, title, file;
}
