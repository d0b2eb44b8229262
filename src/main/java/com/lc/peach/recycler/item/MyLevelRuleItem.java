/*
 * Holds a level's title, uprule and downrule text, and an image.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelRuleItem extends Item {
    public String title, uprule, downrule, pic;
}
