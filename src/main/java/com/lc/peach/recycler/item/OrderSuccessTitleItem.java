package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Head of the order success page.
 */
public class OrderSuccessTitleItem extends Item {
    /**
     * goods_type as the order screen passed it; money is the amount paid.
     */
    public String goods_type, money;

    public OrderSuccessTitleItem(String goods_type, String money) {
        this.goods_type = goods_type;
        this.money = money;
    }
}
