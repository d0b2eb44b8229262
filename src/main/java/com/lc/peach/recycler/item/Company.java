package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One express company; code is the value sent with a return shipment.
 */
public class Company extends Item {
    public String id, name, code;
}
