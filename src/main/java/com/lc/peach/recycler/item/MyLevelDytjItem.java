/*
 * Holds a number range, name and current value as strings, plus an int pb that starts at 8.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelDytjItem extends Item {
    public String startNumber, endNumber, name, current;
    public int pb = 8;
}
