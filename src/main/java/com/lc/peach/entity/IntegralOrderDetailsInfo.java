/*
 * Holds a points order detail as a title item, one goods item and an express item.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.OrderExpressItem;
import com.lc.peach.recycler.item.OrderTitleItem;

public class IntegralOrderDetailsInfo {
    public int code;
    public String message;

    public OrderTitleItem orderTitleItem;
    public GoodItem goodItem;
    public OrderExpressItem orderExpressItem;
}
