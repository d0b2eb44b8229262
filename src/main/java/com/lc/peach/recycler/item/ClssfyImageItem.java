package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Banner image at the top of a category page.
 */
public class ClssfyImageItem extends Item {
    /**
     * type "1" opens a goods page, "2" a shop; content holds that id.
     */
    public String file, type, content;
}
