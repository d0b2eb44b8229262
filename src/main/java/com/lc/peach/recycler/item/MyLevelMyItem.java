/*
 * Holds a level's name, image and ids, plus a nested list of adapter Items that is created empty.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class MyLevelMyItem extends Item {
    public String name, pic, distribution_id, level_id;
    public int id;

    public List<Item> list = new ArrayList<>();
}
