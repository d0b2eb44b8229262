package com.lc.peach.entity;

import java.io.Serializable;

/**
 * One choice of a filter or sort list (categories, shop types, sort orders): its id, label,
 * whether it is selected, and its place in the list.
 */
public class MultipleView implements Serializable {

    public int id;
    public String name;
    public boolean isSelect;
    public int position;

    public MultipleView() {
    }

    public MultipleView(int id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }
}
