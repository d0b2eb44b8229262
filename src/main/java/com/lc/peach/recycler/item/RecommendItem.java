package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * One curated section of the recommended goods page: a heading picture and its goods.
 */
public class RecommendItem extends Item {
    public String goods_classify_id, title, file;
    public List<GoodItem> list = new ArrayList<>();
}
