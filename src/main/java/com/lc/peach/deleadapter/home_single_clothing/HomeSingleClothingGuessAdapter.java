package com.lc.peach.deleadapter.home_single_clothing;

import android.app.Activity;

import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonGuessAdapter;
import com.lc.peach.entity.GoodItem;

import java.util.List;

/**
 * Guessed goods of the clothing home page; the same rows as the single-shop home page.
 */
public class HomeSingleClothingGuessAdapter extends HomeSingleCommonGuessAdapter {

    public HomeSingleClothingGuessAdapter(Activity activity, List<GoodItem> goods) {
        super(activity, goods);
    }
}
