package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading of the category sections of the clothing home page.
 */
public class HomeSingleClothingClassTitle extends HomeWntjAdapter {

    public HomeSingleClothingClassTitle(Context context) {
        super(context, new HomeWntjItem("分类精选", "精选好物分类推荐"));
    }
}
