/*
 * Holds a single name string, set directly on the field.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class Letter extends Item {
    public String name;
}
