/*
 * Stand-in for SmartRefreshLayout 1.x's SimpleMultiPurposeListener, written from the app's calls:
 * a listener class whose refresh and load-more methods do nothing until overridden (the app
 * overrides both).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnRefreshLoadMoreListener {

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
