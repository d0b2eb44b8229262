package com.lc.peach.deleadapter.home_single_common;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeRushAdapter;
import com.lc.peach.recycler.item.RushsItem;

/**
 * Flash-sale block of the single-shop home page; the same block as the other home pages.
 */
public class HomeSingleCommonLimitAdapter extends HomeRushAdapter {

    public HomeSingleCommonLimitAdapter(Context context, RushsItem rushsItem) {
        super(context, rushsItem, null);
    }
}
