/*
 * Holds two level numbers, myLevel and currentLevel, as ints.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LevelProgressItem extends Item {
    public int myLevel, currentLevel;
}
