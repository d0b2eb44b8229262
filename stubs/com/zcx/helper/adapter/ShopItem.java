/*
 * Stand-in for the helper library's shop head item, written from the app's calls: the head row
 * of one shop block in the cart and at checkout.
 */
package com.zcx.helper.adapter;

import java.util.ArrayList;
import java.util.List;

public class ShopItem extends Item {

    /**
     * The goods rows of this shop block. Each GoodItem built with this shop adds itself here, in
     * the order they are built.
     */
    public List<GoodItem> goods = new ArrayList<>();
}
