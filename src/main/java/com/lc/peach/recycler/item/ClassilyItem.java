package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * A category tab; isSelect marks the chosen one.
 */
public class ClassilyItem extends Item {
    public String id, title, parenTid, file;
    public boolean isSelect;
    /**
     * Second-level categories under this one; starts empty.
     */
    public List<ClassilyItem> list = new ArrayList<>();
}
