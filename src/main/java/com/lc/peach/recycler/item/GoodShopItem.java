/*
 * Holds shop header strings; logo starts empty instead of null.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodShopItem extends Item {
    public String title, goodnumber;
    public String logo = "";
    public String shop_id;
}
