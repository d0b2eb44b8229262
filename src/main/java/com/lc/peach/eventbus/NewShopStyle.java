/*
 * Style change event with an int type and at most one of a ShopStyleItem or a ShopStyleSmallItem.
 */
package com.lc.peach.eventbus;

import com.lc.peach.recycler.item.ShopStyleItem;
import com.lc.peach.recycler.item.ShopStyleSmallItem;

public class NewShopStyle {
    public int type;//0：单行  1：分栏 2：全屏
    public ShopStyleItem styleItem;
    public ShopStyleSmallItem smallItem;

    /**
     * Sets only type, so both items stay null.
     */
    public NewShopStyle(int type) {
        this.type = type;
    }

    /**
     * Sets the large style item and leaves smallItem null.
     */
    public NewShopStyle(int type, ShopStyleItem styleItem) {
        this.type = type;
        this.styleItem = styleItem;
    }

    public NewShopStyle(int type, ShopStyleSmallItem smallItem) {
        this.type = type;
        this.smallItem = smallItem;
    }
}
