/*
 * Stand-in for the helper library's content-high list, written from the app's calls: a ListView
 * as tall as all its rows, for use inside a scrolling parent.
 */
package com.zcx.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AppAdaptList extends ListView {

    public AppAdaptList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
