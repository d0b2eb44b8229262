/*
 * Holds a level name, a last-entry flag and two level numbers as ints.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LevelItem extends Item {
    public String name;
    public boolean isLast;
    public int myLevel, currentLevel;
}
