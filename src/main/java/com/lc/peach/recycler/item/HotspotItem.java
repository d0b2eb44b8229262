/*
 * Holds one entry's title, goods count, image, hits and id as strings; file starts empty.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class HotspotItem extends Item {
    public String title, goods_number, file = "", hits, article_id;
}
