/*
 * One selectable shop row for an Item list; the constructor sets id, name, number and isSelect
 * together.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

public class MultipleShopView extends Item {
    public int id;
    public String name;
    public String number;
    public boolean isSelect;

    public MultipleShopView(int id, String name, String number, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.isSelect = isSelect;
    }
}
