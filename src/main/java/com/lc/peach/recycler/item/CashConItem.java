package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One distribution withdrawal record.
 */
public class CashConItem extends Item {
    /**
     * type is "0" or "1" (the server flag inverted by the parser).
     */
    public String id, order, time, money, state, type;
}
