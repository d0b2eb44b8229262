/*
 * Holds a single logistics state string.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsStatusItem extends Item {
    /**
     * 物流状态
     */
    public String state;
}
