/*
 * Holds a long time value and a state code string.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewRimeItem extends Item {
    public long time;
    public String states;//0.进行中    1.卖光了
}
