/*
 * Holds a list of promotions. Each promotion is a full and sub string pair and is itself an
 * adapter Item.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodPromotionItem extends Item {
    public List<Promotion> list = new ArrayList<>();

    public static class Promotion extends Item {
        public String full, sub;
    }
}
