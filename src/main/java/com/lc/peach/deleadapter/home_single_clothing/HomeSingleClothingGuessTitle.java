package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.recycler.item.HomeWntjItem;

/**
 * Heading of the guessed goods of the clothing home page.
 */
public class HomeSingleClothingGuessTitle extends HomeWntjAdapter {

    public HomeSingleClothingGuessTitle(Context context) {
        super(context, new HomeWntjItem("猜你喜欢", "为你推选好物"));
    }
}
