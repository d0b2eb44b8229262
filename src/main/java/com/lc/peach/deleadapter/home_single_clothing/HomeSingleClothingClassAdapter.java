package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeTypeAdapter;
import com.lc.peach.recycler.item.HotTypeItem;

import java.util.List;

/**
 * Category blocks of the clothing home page; the same blocks as the other home pages.
 */
public class HomeSingleClothingClassAdapter extends HomeTypeAdapter {

    public HomeSingleClothingClassAdapter(Context context, List<HotTypeItem> list) {
        super(context, list, null);
    }
}
