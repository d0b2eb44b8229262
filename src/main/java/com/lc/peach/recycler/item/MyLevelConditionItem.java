/*
 * Holds one condition string, set through the constructor.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelConditionItem extends Item {
    public String condation;

    public MyLevelConditionItem(String condation) {
        this.condation = condation;
    }
}
