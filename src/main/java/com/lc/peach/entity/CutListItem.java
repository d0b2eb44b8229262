/*
 * A ClssfyImageItem plus paging counters and a GoodItem list that starts empty.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.ClssfyImageItem;

import java.util.ArrayList;
import java.util.List;

public class CutListItem {

    public ClssfyImageItem clssfyImageItem;
    public int code;
    public int current_page;
    public int per_page;
    public int total;
    public List<GoodItem> list = new ArrayList<>();

}
