package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Parcel the buyer sent back.
 */
public class RefundDetailExpressItem extends Item {
    public String express_name, express_number, phone;
}
