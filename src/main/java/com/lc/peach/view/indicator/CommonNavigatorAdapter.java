/*
 * Supplies what CommonNavigator reads once per setAdapter: the count, each title and the
 * indicator.
 */
package com.lc.peach.view.indicator;

import android.content.Context;

/**
 * 给 CommonNavigator 提供标题数量、每个标题和指示器
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
