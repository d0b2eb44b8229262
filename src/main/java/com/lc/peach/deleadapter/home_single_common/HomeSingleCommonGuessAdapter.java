package com.lc.peach.deleadapter.home_single_common;

import android.app.Activity;

import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Guessed goods of the single-shop home page: the flat goods list laid out two to a row, with the
 * prices, add-to-cart and taps of the goods lists elsewhere.
 */
public class HomeSingleCommonGuessAdapter extends TwoListGoodsView {

    public HomeSingleCommonGuessAdapter(Activity activity, List<GoodItem> goods) {
        super(activity, rows(goods));
    }

    /**
     * Five goods give rows of 2, 2 and 1.
     */
    private static List<GoodsItem> rows(List<GoodItem> goods) {
        List<GoodsItem> rows = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            if (i % 2 == 0) {
                rows.add(new GoodsItem());
            }
            rows.get(rows.size() - 1).list.add(goods.get(i));
        }
        return rows;
    }
}
