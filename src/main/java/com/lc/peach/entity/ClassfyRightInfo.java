/*
 * Holds two lists that both start empty: a mixed Item list and a ClassilyItem list.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.ClassilyItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ClassfyRightInfo {
    public int code;
    public String message;
    public List<Item> list = new ArrayList<>();
    public List<ClassilyItem> classilyItems = new ArrayList<>();
}
