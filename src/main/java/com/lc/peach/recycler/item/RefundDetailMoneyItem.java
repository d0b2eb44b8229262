package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods, amount, reason and proof of a refund.
 */
public class RefundDetailMoneyItem extends Item {
    public String title, file, attr, refund_price, refund_type, refund_reason, refund_explain, refund_number, apply_time;
    public List<String> pics = new ArrayList<>();
}
