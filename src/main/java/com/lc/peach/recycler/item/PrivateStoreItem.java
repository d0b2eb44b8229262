package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * Pickup-in-store block of an order detail.
 */
public class PrivateStoreItem extends Item implements Serializable {
    /**
     * documentTitle is the pickup code; type is the order state ("0" unpaid ... "6" closed).
     */
    public String documentTitle, address_name, address_address, type;
    /**
     * Time left to pay, for the countdown.
     */
    public long remaining_time;
}
