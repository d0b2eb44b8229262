package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeRushAdapter;
import com.lc.peach.recycler.item.RushsItem;

/**
 * Flash-sale block of the clothing home page; the same block as the other home pages.
 */
public class HomeSingleClothingLimitAdapter extends HomeRushAdapter {

    public HomeSingleClothingLimitAdapter(Context context, RushsItem rushsItem) {
        super(context, rushsItem, null);
    }
}
