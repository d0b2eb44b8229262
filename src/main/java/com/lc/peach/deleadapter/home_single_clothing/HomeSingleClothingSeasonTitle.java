package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading of the season categories of the clothing home page.
 */
public class HomeSingleClothingSeasonTitle extends HomeWntjAdapter {

    public HomeSingleClothingSeasonTitle(Context context) {
        super(context, new HomeWntjItem("当季热卖", "应季好物"));
    }
}
