package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of recommended goods on a shop home page.
 */
public class ShopHomeGlideImageItem extends Item {
    /**
     * Two goods per row.
     */
    public List<ShopLongImageItem> longImageItems = new ArrayList<>();
}
