package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.ShopItem;

import java.io.Serializable;

/**
 * Shop head of one block at checkout; its goods list holds the block's bottom item and goods.
 */
public class OrderShopItem extends ShopItem implements Serializable {
    public String shop_id, shopname, logo;
    /**
     * "1" online payment, "2" cash on delivery, "3" both offered.
     */
    public String payType = "1";
    /**
     * 1 normal, 3 bargain, 4 flash sale; products_id and the activity ids go with it.
     */
    public String order_type = "1", products_id = "", cut_activity_id = "", group_activity_id = "";
    public boolean is_two;
}
