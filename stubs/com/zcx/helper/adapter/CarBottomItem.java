/*
 * Stand-in for the helper library's shop block footer item, written from the app's calls: the
 * bottom row of one shop block. It is not one of the shop's goods.
 */
package com.zcx.helper.adapter;

public class CarBottomItem extends Item {

    /** The shop block this footer closes. */
    public ShopItem shopItem;

    public CarBottomItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }
}
