package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Current step of a refund.
 */
public class RefundDetailExstateItem extends Item {
    public String title, content, time;
}
