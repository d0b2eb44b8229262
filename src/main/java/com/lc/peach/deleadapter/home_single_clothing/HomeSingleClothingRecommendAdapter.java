package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeGoodRecommendAdapter;
import com.lc.peach.recycler.item.HotHotItem;

/**
 * Popular goods of the clothing home page; the same row as the other home pages.
 */
public class HomeSingleClothingRecommendAdapter extends HomeGoodRecommendAdapter {

    public HomeSingleClothingRecommendAdapter(Context context, HotHotItem item) {
        super(context, item);
    }
}
