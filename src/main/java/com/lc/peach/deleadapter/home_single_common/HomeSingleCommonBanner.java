package com.lc.peach.deleadapter.home_single_common;

import android.content.Context;

import com.lc.peach.deleadapter.home_multiple_old.HomeBannerAdapter;
import com.lc.peach.recycler.item.ThemeBean;

import java.util.List;

/**
 * Banner of the single-shop home page; the same banner as the other home pages.
 */
public class HomeSingleCommonBanner extends HomeBannerAdapter {

    public HomeSingleCommonBanner(Context context, List<ThemeBean> banners) {
        super(context, banners);
    }
}
