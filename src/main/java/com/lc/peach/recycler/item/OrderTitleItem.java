package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Status head of a points order detail.
 */
public class OrderTitleItem extends Item {
    public String order_number, status, status_name, create_time;
}
