package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * A recommended goods of a shop home page with its long picture.
 */
public class ShopLongImageItem extends Item {
    public String goods_id, goods_name, recomme_file, shop_price, sales_volume;
}
