/*
 * Holds jf, shop title, shop id and phone strings.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderDetailsJfItem extends Item {
    public String jf, shop_title, shop_id, phone;
}
