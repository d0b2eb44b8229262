package com.lc.peach.adapter;

import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.ShopItem;

/**
 * One goods line of the cart, inside its shop block. number and price come from the helper good
 * item; inventory of 0 or less shows the line as out of stock.
 */
public class CarGoodItem extends GoodItem {
    public String cart_id, goods_id, products_id, title, file, thumb_img, attr;
    /**
     * Chosen attribute values, comma separated; empty, never null, when the goods has none.
     */
    public String goods_attr = "";
    public int inventory;
    /**
     * Set while this line is swiped open to show its delete button.
     */
    public boolean isScroll;

    /**
     * The shop item is passed straight on to the parent constructor.
     */
    public CarGoodItem(ShopItem shopItem) {
        super(shopItem);
    }
}
