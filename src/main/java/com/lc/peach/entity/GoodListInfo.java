/*
 * Paging values and a discount, with two lists that start empty: grouped GoodsItem entries and
 * single GoodItem entries.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class GoodListInfo {
    public int code;
    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public String message;
    public int discount;
    public List<GoodsItem> list = new ArrayList<>();
    public List<GoodItem> singlelist = new ArrayList<>();

    /**
     * As the only constructor, it removes the implicit no-argument one, so every GoodListInfo must
     * be built with a boolean.
     */
    public GoodListInfo(boolean flag) {}
}
