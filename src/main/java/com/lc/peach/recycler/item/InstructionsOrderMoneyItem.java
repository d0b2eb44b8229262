/*
 * Holds order money amounts as strings, with jf starting at "0", and payMoney as a float.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class InstructionsOrderMoneyItem extends Item {
    public String goodmoney, pocketmoney, couponmoney, jf = "0";

    public float payMoney;
}
