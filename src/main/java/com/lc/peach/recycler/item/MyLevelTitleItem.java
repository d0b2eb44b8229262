/*
 * Holds one or two title strings.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelTitleItem extends Item {
    public String title, title2;

    public MyLevelTitleItem(String title, String title2) {
        this.title = title;
        this.title2 = title2;
    }

    /**
     * Leaves title2 null, so callers must handle a missing second title.
     */
    public MyLevelTitleItem(String title) {
        this.title = title;
    }
}
