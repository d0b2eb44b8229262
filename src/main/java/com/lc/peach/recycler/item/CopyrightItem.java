package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Copyright footer of the home page.
 */
public class CopyrightItem extends Item {
    public String title, content;
}
