/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter, written from the app's calls: what the
 * footer creator returns. The layout drives it through these state hooks.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view the layout shows below its content. */
    View getView();

    /** The content is being pulled up; releaseToLoad is true past the load-more threshold. */
    void onPulling(boolean releaseToLoad);

    /** A load-more has started and runs until the layout's finishLoadMore(). */
    void onLoading();

    /** The load-more is over. */
    void onFinish();

    /** Whether the list has been told that no more data follows. */
    void setNoMoreData(boolean noMoreData);
}
