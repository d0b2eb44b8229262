package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * One bargain of the user; the fields carry the server keys, as the list is mapped straight from
 * the reply. An empty one is posted as the event that reloads the bargain lists.
 */
public class CutOrderItem extends Item {
    public String cut_activity_id, goods_id, goods_name, file, shop_price, cut_price, status, end_time;
}
