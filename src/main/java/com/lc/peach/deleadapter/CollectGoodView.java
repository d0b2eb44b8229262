package com.lc.peach.deleadapter;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;

/**
 * Collected goods: the same goods rows as the browsing history (picture, name, price by
 * promotion, add to cart, delete mode), without the day headings since collected goods carry none.
 */
public class CollectGoodView extends BrowsingHistoryGoodView {

    public CollectGoodView(ArrayList<Item> data, Context context, VirtualLayoutManager layoutManager) {
        super(data, context, layoutManager);
    }
}
