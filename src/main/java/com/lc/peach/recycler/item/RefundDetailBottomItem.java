package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Buttons under a refused refund; carries the ids they act on.
 */
public class RefundDetailBottomItem extends Item {
    public String order_goods_id, order_goods_refund_id, status;
    /**
     * Delivery way of the order ("2" pickup) and its store, for the send-back form.
     */
    public String distribution_type = "", store_id = "";
}
