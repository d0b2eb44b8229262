/*
 * Holds one tracking step with two status texts, a date and a time. stats starts at "0", so a new
 * step uses the regular style until it is set to "1".
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsMiddleItem extends Item {
    /**
     * 状态
     */
    public String status1;

    /**
     * 状态2
     */
    public String status2;

    /**
     * 0 常规，1 顶部颜色区别
     */
    public String stats = "0";

    /**
     * 日期
     */
    public String day;

    /**
     * 时间
     */
    public String time;
}
