package com.lc.peach.deleadapter.home_single_common;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeGoodRecommendAdapter;
import com.lc.peach.recycler.item.HotHotItem;
import com.lc.peach.recycler.item.ThemeBean;

import java.util.List;

/**
 * Popular goods of the single-shop home page; the same row as the other home pages, given the
 * goods list itself.
 */
public class HomeSingleCommonGoodRecommendAdapter extends HomeGoodRecommendAdapter {

    public HomeSingleCommonGoodRecommendAdapter(Context context, List<ThemeBean> goods) {
        super(context, hotItem(goods));
    }

    private static HotHotItem hotItem(List<ThemeBean> goods) {
        HotHotItem item = new HotHotItem();
        item.homeBanenerItems = goods;
        return item;
    }
}
