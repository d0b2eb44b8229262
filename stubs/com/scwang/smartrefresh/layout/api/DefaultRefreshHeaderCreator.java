/*
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator, written from the app's calls:
 * MyApplication sets one through SmartRefreshLayout.setDefaultRefreshHeaderCreator and every layout
 * asks it for its header.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
