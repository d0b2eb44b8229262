package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading of the recommended goods of the home page.
 */
public class HomeRecommendTitleAdapter extends HomeWntjAdapter {

    public HomeRecommendTitleAdapter(Context context) {
        super(context, new HomeWntjItem("为你推荐", "为你推选好物"));
    }
}
