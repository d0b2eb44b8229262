/*
 * Holds logistics details: express number and name, a status starting at 0, and goods, status and
 * courier items.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.CourierItem;
import com.lc.peach.recycler.item.LogisticsGoodItem;
import com.lc.peach.recycler.item.LogisticsStatusItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailInfo {
    public int code;
    public int status = 0;
    public String message;
    public String express_number;
    public String express_name;
    /**
     * Typed as Item, so different item types can share this one list.
     */
    public List<Item> list = new ArrayList<>();
    public LogisticsGoodItem logisticsGoodItem;
    public LogisticsStatusItem logisticsStatusItem;
    public CourierItem courierItem;
}
