package com.lc.peach.deleadapter.home_single_fresh;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.deleadapter.home_multiple_old.HomeTypeAdapter;
import com.lc.peach.recycler.item.HotTypeItem;

import java.util.List;

/**
 * Category blocks of the fresh-goods home page; the same blocks as the other home pages.
 */
public class HomeTypeAdapterDan extends HomeTypeAdapter {

    public HomeTypeAdapterDan(Context context, List<HotTypeItem> list, RecyclerView.RecycledViewPool viewPool) {
        super(context, list, viewPool);
    }
}
