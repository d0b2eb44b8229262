package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * Status head of an order detail.
 */
public class OrderTitleFrightItem extends Item implements Serializable {
    public String order_attach_id, order_attach_number, status, status_name, create_time, remaining_time;
}
