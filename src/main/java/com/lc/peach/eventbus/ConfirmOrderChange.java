/*
 * Event carrying an address and three order items. It has no constructor, so a sender sets the
 * fields it needs and the rest stay null.
 */
package com.lc.peach.eventbus;

import com.lc.peach.entity.Address;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.recycler.item.OrderPublicItem;

public class ConfirmOrderChange {
    public Address address;
    public OrderGoodItem orderGoodItem;
    public OrderBottomItem orderBottomItem;
    public OrderPublicItem orderPublicItem;
}
