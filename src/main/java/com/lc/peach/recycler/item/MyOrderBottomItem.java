/*
 * Adds nothing to CarBottomItem; its constructor passes the ShopItem to the parent.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.CarBottomItem;

public class MyOrderBottomItem extends CarBottomItem {

    public MyOrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
