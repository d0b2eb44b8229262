package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Where the goods are to be sent back.
 */
public class RefundDetailAddressItem extends Item {
    public String name, phone, address;
}
