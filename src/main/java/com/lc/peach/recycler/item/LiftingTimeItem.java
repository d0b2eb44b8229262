/*
 * Holds a single time string.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LiftingTimeItem extends Item {
    public String time;
}
