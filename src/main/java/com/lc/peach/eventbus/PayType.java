/*
 * Event holding a ShopPayTypeItem, null until a sender sets it.
 */
package com.lc.peach.eventbus;

import com.lc.peach.recycler.item.ShopPayTypeItem;

public class PayType {

    public ShopPayTypeItem shopPayTypeItem;
}
