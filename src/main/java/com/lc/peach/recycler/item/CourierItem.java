package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Express company code and tracking number of a signed parcel.
 */
public class CourierItem extends Item {
    public String company, number;
}
