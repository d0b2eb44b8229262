package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Third-level category heading with its icon.
 */
public class ClssfyThreeTitleItem extends Item {
    public String title, file, goods_classify_id;
}
