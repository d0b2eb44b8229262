package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of third-level categories under a heading.
 */
public class ClssfyThreeItemItem extends Item {
    public List<ClssfyThree> list = new ArrayList<>();

    /**
     * One third-level category: id, name and picture.
     */
    public static class ClssfyThree {
        public String id, name, thump;
    }
}
