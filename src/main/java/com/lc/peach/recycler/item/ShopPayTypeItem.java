package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pay way row of the checkout page; an empty one is posted as the event that opens the pay way
 * dialog.
 */
public class ShopPayTypeItem extends Item implements Serializable {
    /**
     * The shop blocks of the order, each with its payType.
     */
    public List<OrderShopItem> list = new ArrayList<>();
    /**
     * Set for special-offer goods, which cannot be paid with points.
     */
    public boolean is_esp;
}
