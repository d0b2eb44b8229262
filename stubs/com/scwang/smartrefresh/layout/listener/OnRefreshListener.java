/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener, written from the app's calls: called
 * when a refresh starts (pulled down and released, or autoRefresh()).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
