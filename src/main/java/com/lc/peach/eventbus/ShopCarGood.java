/*
 * Event pairing a CarGoodItem with a string type, both given to the one constructor.
 */
package com.lc.peach.eventbus;

import com.lc.peach.adapter.CarGoodItem;

public class ShopCarGood {
    public CarGoodItem goodItem;

    public String type;

    public ShopCarGood(CarGoodItem goodItem, String type) {
        this.goodItem = goodItem;
        this.type = type;
    }
}
