package com.lc.peach.deleadapter.home_single_fresh;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeGoodRecommendAdapter;
import com.lc.peach.recycler.item.HotHotItem;

/**
 * Popular goods of the fresh-goods home page; the same row as the other home pages.
 */
public class HomeHotAdapterDan extends HomeGoodRecommendAdapter {

    public HomeHotAdapterDan(Context context, HotHotItem item) {
        super(context, item);
    }
}
