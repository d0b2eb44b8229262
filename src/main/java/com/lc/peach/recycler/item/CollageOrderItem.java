package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One group-buy order of the user; the fields carry the server keys, as the list is mapped
 * straight from the reply.
 */
public class CollageOrderItem extends Item {
    public String group_activity_attach_id, group_activity_id, goods_id, goods_name, file, group_price, group_num, status;
}
