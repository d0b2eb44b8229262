package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * Group-buy progress line of an order detail.
 */
public class CollageLineItem extends Item implements Serializable {
    /**
     * Group state; "1" means the group is still forming.
     */
    public String state;
    public String group_activity_attach_id, group_num, join_num, end_time;
}
