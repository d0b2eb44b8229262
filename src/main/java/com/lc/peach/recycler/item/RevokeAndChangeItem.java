package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Revoke or change a pending refund application.
 */
public class RevokeAndChangeItem extends Item {
    public String order_goods_id, order_goods_refund_id, status;
    /**
     * Delivery way of the order ("2" pickup) and its store, for the send-back form.
     */
    public String distribution_type = "", store_id = "";
}
