package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Offer to amend a refund application after review.
 */
public class AmendApplicationItem extends Item {
    public String order_goods_id, order_goods_refund_id, content;
    /**
     * Delivery way of the order ("2" pickup) and its store, for the send-back form.
     */
    public String distribution_type = "", store_id = "";
}
