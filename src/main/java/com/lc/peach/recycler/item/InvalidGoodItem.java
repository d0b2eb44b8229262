/*
 * Holds a cart entry's ids, title, image, store and status strings, with inventory as an int.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvalidGoodItem extends Item {
    public String id, cart_id, member_id, goods_id, goods_attr, thumb_img, title,
            is_putaway, store_name, store_status, attr, spread, rebate_percentage;

    public int inventory;
}
