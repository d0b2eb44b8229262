/*
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator, written from the app's calls:
 * MyApplication sets one through SmartRefreshLayout.setDefaultRefreshFooterCreator and every layout
 * asks it for its footer.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
