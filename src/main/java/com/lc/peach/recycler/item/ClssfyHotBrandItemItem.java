package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of hot brands on a category page.
 */
public class ClssfyHotBrandItemItem extends Item {
    public List<ClassfyBrand> list = new ArrayList<>();

    /**
     * One hot brand: id, name and picture.
     */
    public static class ClassfyBrand {
        public String id, name, thump;
    }
}
