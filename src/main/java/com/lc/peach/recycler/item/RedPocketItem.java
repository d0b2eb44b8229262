package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * A red packet that can be used at checkout.
 */
public class RedPocketItem extends Item implements Serializable {
    public String id, title, actual_price, start_time, end_time;
    /**
     * Chosen at checkout; only one red packet can be chosen.
     */
    public boolean isChoose;
}
