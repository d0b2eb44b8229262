package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One payment way offered on the cashier or recharge screen.
 */
public class RechargeTypeItem extends Item {
    /**
     * name decides the payment route ("微信", "支付宝", "余额", "积分"); isChoose marks the
     * preselected or tapped way.
     */
    public String id, name, file;
    public boolean isChoose;
}
