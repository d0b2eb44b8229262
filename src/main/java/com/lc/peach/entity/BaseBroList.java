/*
 * Packs entries into CollageingGroup rows of at most two, appending each full row to this list.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.CollageBroItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;

public class BaseBroList extends ArrayList<Item> {
    private CollageingGroup goodsItem;

    /**
     * Flushes the pending group once it holds two entries, then starts a new one. For a, b and c
     * with c marked last, the result is [a,b] then [c]. Callers must pass isLast true on the final
     * entry, or the trailing group is never added.
     */
    public void add(CollageBroItem.CollageingGroupList goodsItem,boolean isLast) {
        if(this.goodsItem == null){
            this.goodsItem = new CollageingGroup();
        }
        if(this.goodsItem.list.size() == 2){
            add(this.goodsItem);
            this.goodsItem = new CollageingGroup();
        }
        this.goodsItem.list.add(goodsItem);
        if(isLast){
            super.add(this.goodsItem);
            this.goodsItem = null;
        }
    }
}
