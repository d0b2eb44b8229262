/*
 * Grid that measures tall enough to show every cell, so an enclosing list or scroll layout does
 * all the scrolling.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的网格：高度撑开到显示全部格子，放在列表项或滚动布局里用。
 */
public class CostomGridview extends GridView {

    public CostomGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the 30 bits MeasureSpec leaves for size;
        // AT_MOST with that huge bound lets GridView report its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
