/*
 * Stand-in for the helper library's goods row item, written from the app's calls: one goods row
 * of a shop block, with the count, the unit price and the two check marks that AppCarAdapter
 * keeps (isSelect for checkout, isDelete while the cart is in edit mode).
 */
package com.zcx.helper.adapter;

public class GoodItem extends Item {

    /** The shop block this row belongs to. */
    public ShopItem shopItem;

    /** Count of pieces. */
    public int number;

    /** Unit price. */
    public float price;

    /** Checked for checkout. */
    public boolean isSelect;

    /** Checked for removal while the cart is in edit mode. */
    public boolean isDelete;

    /**
     * Builds the row inside shopItem and appends it to shopItem.goods, so the shop's goods list
     * follows the order in which its rows are built. A null shop builds a free row.
     */
    public GoodItem(ShopItem shopItem) {
        this.shopItem = shopItem;
        if (shopItem != null) {
            shopItem.goods.add(this);
        }
    }
}
