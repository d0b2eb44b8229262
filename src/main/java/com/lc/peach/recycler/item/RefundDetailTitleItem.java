package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Head of a refund detail: its state.
 */
public class RefundDetailTitleItem extends Item {
    /**
     * status is the refund state; title and content describe it.
     */
    public String status, title, content, time;
}
