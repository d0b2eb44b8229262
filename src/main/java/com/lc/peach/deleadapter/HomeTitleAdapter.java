package com.lc.peach.deleadapter;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading over the category sections and recommended goods of the fresh-goods home page.
 */
public class HomeTitleAdapter extends HomeWntjAdapter {

    public HomeTitleAdapter(Context context) {
        super(context, new HomeWntjItem("精选推荐", "新鲜好物每日上新"));
    }
}
