/*
 * Holds an order reply split into a shop item, a money item and an express item, each null until
 * assigned, plus a message and paging counts.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.InstructionsOrderMoneyItem;
import com.lc.peach.recycler.item.OrderExpressItem;
import com.lc.peach.recycler.item.OrderShopItem;

public class UnderOrderInfo {
    public int code;
    public OrderShopItem orderShopItem;

    public InstructionsOrderMoneyItem moneyItem;

    public OrderExpressItem orderExpressItem;
    /**
     * message :
     * current_page : 1
     * total : 1
     * per_page : 10
     */

    public String message;
    public int current_page;
    public int total;
    public int per_page;

}
