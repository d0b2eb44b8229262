/*
 * A row of CollageBroItem.CollageingGroupList entries; BaseBroList fills each one with at most
 * two.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.CollageBroItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class CollageingGroup extends Item {
    public List<CollageBroItem.CollageingGroupList> list = new ArrayList<>();
}
