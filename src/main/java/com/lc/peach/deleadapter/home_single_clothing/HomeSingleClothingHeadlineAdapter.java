package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonHeadlineAdapter;
import com.lc.peach.recycler.item.HotspotItem;

import java.util.List;

/**
 * Headline strip of the clothing home page; the same strip as the single-shop home page.
 */
public class HomeSingleClothingHeadlineAdapter extends HomeSingleCommonHeadlineAdapter {

    public HomeSingleClothingHeadlineAdapter(Context context, List<HotspotItem> list) {
        super(context, list);
    }
}
