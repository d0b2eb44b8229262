package com.lc.peach.deleadapter.home_single_common;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeTypeAdapter;
import com.lc.peach.recycler.item.HotTypeItem;

import java.util.List;

/**
 * Category blocks of the single-shop home page; the same blocks as the other home pages.
 */
public class HomeSingleCommonClassAdapter extends HomeTypeAdapter {

    public HomeSingleCommonClassAdapter(Context context, List<HotTypeItem> list) {
        super(context, list, null);
    }
}
