package com.lc.peach.deleadapter.home_single_common;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading of the category sections of the home page.
 */
public class HomeSingleCommonClassTitleAdapter extends HomeWntjAdapter {

    public HomeSingleCommonClassTitleAdapter(Context context) {
        super(context, new HomeWntjItem("分类精选", "精选好物分类推荐"));
    }
}
