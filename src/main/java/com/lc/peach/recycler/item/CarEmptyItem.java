package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Row shown when the cart holds nothing.
 */
public class CarEmptyItem extends Item {

}
