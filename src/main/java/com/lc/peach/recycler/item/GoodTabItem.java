/*
 * Holds a category id and a shop id with two GoodItem lists, recommend and ranking. Each list is
 * created empty for every instance.
 */
package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodTabItem extends Item {
    public String goods_classfy_id, shop_id;
    public List<GoodItem> recommend = new ArrayList<>();
    public List<GoodItem> ranking = new ArrayList<>();
}
