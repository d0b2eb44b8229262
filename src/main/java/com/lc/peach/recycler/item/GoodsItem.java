/*
 * Holds a mixed list of adapter Items that starts empty.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodsItem extends Item {
    public List<Item> list = new ArrayList<>();
}
