package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One province, city, county or street in the address picker.
 */
public class ExpressAddressItem extends Item {
    public String id, name;
}
