package com.lc.peach.deleadapter.home_single_fresh;

import android.app.Activity;

import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.recycler.item.GoodsItem;

import java.util.List;

/**
 * Recommended goods of the fresh-goods home page, two to a row as HomeIndex groups them; the rows,
 * prices, add-to-cart and taps are those of the goods lists elsewhere.
 */
public class HomeGoodsSingleAdapter extends TwoListGoodsView {

    public HomeGoodsSingleAdapter(Activity activity, List<GoodsItem> goodsItem) {
        super(activity, goodsItem);
    }
}
