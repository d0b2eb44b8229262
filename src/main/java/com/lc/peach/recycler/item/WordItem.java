package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Text entry of the clothing home page.
 */
public class WordItem extends Item {
    public String title, content;
}
