package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Bottom row of one after-sale entry: the refund status and the ids its buttons act on.
 */
public class AfterBottomItem extends Item {
    public String state, order_goods_id, order_goods_refund_id;
}
