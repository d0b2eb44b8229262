/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader, written from the app's calls: what the
 * header creator returns. The layout drives it through these state hooks.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view the layout shows above its content. */
    View getView();

    /** The content is being pulled down; releaseToRefresh is true past the refresh threshold. */
    void onPulling(boolean releaseToRefresh);

    /** A refresh has started and runs until the layout's finishRefresh(). */
    void onRefreshing();

    /** The refresh is over. */
    void onFinish();
}
