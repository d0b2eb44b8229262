/*
 * code, paging counters and a GoodsItem list that starts empty.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfo {
    public int code;
    public int current_page;
    public int per_page;
    public int total;
    public List<GoodsItem> list = new ArrayList<>();
}
