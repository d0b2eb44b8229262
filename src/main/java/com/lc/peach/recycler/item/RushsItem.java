package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Flash sale section of the home page: the current time slot and its goods.
 */
public class RushsItem extends Item {
    public String limit_interval_id, interval_name, end_time;
    /**
     * Time left in milliseconds.
     */
    public long count_down;
    public List<GoodItem> list = new ArrayList<>();
}
