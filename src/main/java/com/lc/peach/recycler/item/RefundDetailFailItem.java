package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Why the refund was refused.
 */
public class RefundDetailFailItem extends Item {
    public String reason;
}
