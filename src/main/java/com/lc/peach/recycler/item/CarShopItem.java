package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.ShopItem;

/**
 * Shop head of one cart block; its goods list holds the block's cart goods.
 */
public class CarShopItem extends ShopItem {
    public String store_id, title, logo;
}
