package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeTabAdapter;
import com.lc.peach.recycler.item.SalesItem;

/**
 * Shortcut grid of the clothing home page; the same grid as the other home pages.
 */
public class HomeSingleClothingTabAdapter extends HomeTabAdapter {

    public HomeSingleClothingTabAdapter(Context context, SalesItem salesItem) {
        super(context, salesItem, null);
    }
}
