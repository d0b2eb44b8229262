package com.lc.peach.deleadapter.home_multiple_old;

import android.app.Activity;

import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.recycler.item.GoodsItem;

import java.util.List;

/**
 * The home page's recommended goods, two to a row as HomeIndex groups them; the rows, prices,
 * tags, add-to-cart and taps are those of the goods lists elsewhere.
 */
public class HomeGoodsAdapter extends TwoListGoodsView {

    public HomeGoodsAdapter(Activity activity, List<GoodsItem> goodsItem) {
        super(activity, goodsItem);
    }
}
