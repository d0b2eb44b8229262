/*
 * Holds a single name string, set through the constructor.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LetterItem extends Item {
    public String name;

    public LetterItem(String name) {
        this.name = name;
    }
}
