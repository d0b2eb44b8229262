package com.lc.peach.deleadapter.home_single_fresh;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.deleadapter.home_multiple_old.HomeRushAdapter;
import com.lc.peach.recycler.item.RushsItem;

/**
 * Flash-sale block of the fresh-goods home page; the same block as the other home pages.
 */
public class HomeFreshRushAdapter extends HomeRushAdapter {

    public HomeFreshRushAdapter(Context context, RushsItem rushsItem, RecyclerView.RecycledViewPool viewPool) {
        super(context, rushsItem, viewPool);
    }
}
