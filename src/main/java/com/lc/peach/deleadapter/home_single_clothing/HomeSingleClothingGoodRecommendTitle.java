package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading of the popular goods of the clothing home page.
 */
public class HomeSingleClothingGoodRecommendTitle extends HomeWntjAdapter {

    public HomeSingleClothingGoodRecommendTitle(Context context) {
        super(context, new HomeWntjItem("人气推荐", "大家都在买"));
    }
}
