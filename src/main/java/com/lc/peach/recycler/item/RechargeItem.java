package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One recharge package of the recharge page, shown as a page of its banner.
 */
public class RechargeItem extends Item {
    /**
     * money is what the user pays; give_money what is added on top of it, empty when nothing.
     */
    public String recharge_id, money, give_money;
}
