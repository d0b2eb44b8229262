package com.lc.peach.recycler.item;

import com.lc.peach.entity.GoodItem;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of flash-sale goods of a time slot.
 */
public class RushGoodsInfo {
    public int code, total, per_page, current_page;
    public String message;
    /**
     * Head of the time slot; null when the reply has none.
     */
    public NewRimeItem newRimeItem;
    public List<GoodItem> goodItems = new ArrayList<>();
    /**
     * What the empty view shows when there are no goods.
     */
    public AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
}
