package com.lc.peach.view.homebanner;

import android.content.Context;
import android.view.View;

/**
 * HomeBannerView 一页的视图：createView 建出页面，onBind 填入这一页的数据。
 *
 * @param <T> 一页的数据
 */
public interface MYViewHolder<T> {

    View createView(Context context);

    /**
     * @param extra setPages 给出的第二个列表中同一位置的项，没有时为 null
     */
    void onBind(Context context, int position, T data, Object extra);
}
