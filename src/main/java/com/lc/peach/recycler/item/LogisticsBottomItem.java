/*
 * Holds one tracking entry: its state text, date and time.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsBottomItem extends Item {
    /**
     * 状态
     */
    public String state;

    /**
     * 日期
     */
    public String day;

    /**
     * 时间
     */
    public String time;
}
