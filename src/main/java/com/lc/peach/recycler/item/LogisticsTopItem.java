/*
 * Holds tracking header data: carrier name, tracking number and merchant address.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsTopItem extends Item {
    /**
     * 快递公司
     */
    public String express_name;

    /**
     * 快递单号
     */
    public String express_number;

    /**
     * 商家地址
     */
    public String address;
}
