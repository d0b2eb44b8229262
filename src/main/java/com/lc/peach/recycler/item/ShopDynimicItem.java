package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One article of a shop; the fields carry the server keys, as the whole list is mapped straight
 * from the reply.
 */
public class ShopDynimicItem extends Item {
    public String article_id, title, file, content, create_time, hits;
}
