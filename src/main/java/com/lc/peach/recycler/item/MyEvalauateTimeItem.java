/*
 * Holds a review's text, attribute and time strings.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyEvalauateTimeItem extends Item {
    public String evaluate, attr, time;
}
