package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * Bargain progress line of an order detail.
 */
public class CutLineItem extends Item implements Serializable {
    public String state, cut_activity_id, cut_price, end_time;
}
