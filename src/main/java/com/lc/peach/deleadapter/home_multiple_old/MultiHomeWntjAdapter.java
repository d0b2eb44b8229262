package com.lc.peach.deleadapter.home_multiple_old;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading of the recommended goods of the home page.
 */
public class MultiHomeWntjAdapter extends HomeWntjAdapter {

    public MultiHomeWntjAdapter(Context context) {
        super(context, new HomeWntjItem("猜你喜欢", "为你推选好物"));
    }
}
