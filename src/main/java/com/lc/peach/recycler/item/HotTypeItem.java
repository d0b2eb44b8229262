/*
 * Holds a category block's ids, title, text, image and type, plus a GoodItem list. file starts
 * empty and the list starts as a new empty list.
 */
package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HotTypeItem extends Item {
    public String goods_classify_id, title, content, file = "", type, adv_id;
    public List<GoodItem> list = new ArrayList<>();
}
