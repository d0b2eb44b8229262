package com.lc.peach.deleadapter.home_single_common;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeTabAdapter;
import com.lc.peach.recycler.item.SalesItem;

/**
 * Shortcut grid of the single-shop home page; the same grid as the other home pages.
 */
public class HomeSingleCommonTabAdapter extends HomeTabAdapter {

    public HomeSingleCommonTabAdapter(Context context, SalesItem salesItem) {
        super(context, salesItem, null);
    }
}
