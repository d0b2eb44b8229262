package com.lc.peach.deleadapter.home_single_common;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading of the guessed goods of the home page.
 */
public class HomeSingleCommonGuessTitleAdapter extends HomeWntjAdapter {

    public HomeSingleCommonGuessTitleAdapter(Context context) {
        super(context, new HomeWntjItem("猜你喜欢", "为你推选好物"));
    }
}
