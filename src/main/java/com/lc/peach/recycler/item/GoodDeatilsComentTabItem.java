package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Tab row above the reviews of a goods.
 */
public class GoodDeatilsComentTabItem extends Item {
    /**
     * Review counts per tab: all, with pictures, good, medium, bad.
     */
    public String all, pic, good, medium, bad;
}
