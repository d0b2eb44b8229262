package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeBannerAdapter;
import com.lc.peach.recycler.item.ThemeBean;

import java.util.List;

/**
 * Banner of the clothing home page; the same banner as the other home pages.
 */
public class HomeSingleClothingBanner extends HomeBannerAdapter {

    public HomeSingleClothingBanner(Context context, List<ThemeBean> banners) {
        super(context, banners);
    }
}
