package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One collected shop; the fields carry the server keys, as the list is mapped straight from the
 * reply.
 */
public class CollectShopItem extends Item {
    public String collect_store_id, store_id, store_name, logo, collect_number;
}
