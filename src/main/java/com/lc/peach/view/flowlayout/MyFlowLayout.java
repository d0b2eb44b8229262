/*
 * Places children left to right and starts a new row when the next child would pass the right
 * padding edge. Fixed 10 dp gaps separate children within a row and separate rows. onMeasure and
 * onLayout apply the same wrapping rule: measuring sums the row heights and finds the widest row,
 * and layout then places children along those rows. Children marked GONE take no space in either
 * pass.
 */
package com.lc.peach.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 View 从左到右排，一行放不下就换行，行内、行间留固定间距。
 */
public class MyFlowLayout extends ViewGroup {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (10 * density);
        verticalSpacing = (int) (10 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width means a single row that never wraps.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child may be as wide as a full row, but its height is left unbounded.
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A child wider than the row is cut to the row width, so it still fits alone on a row.
            int childWidth = Math.min(child.getMeasuredWidth(), Math.max(0, maxLineWidth));
            int childHeight = child.getMeasuredHeight();
            // Wraps only when the row already holds a child. With a 300 px row, two 120 px
            // children take 250 px including the gap. A third 60 px child would reach 320 px, so
            // it starts a second row.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Adds the last row, which the loop never closes itself.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // Keeps an exact width as given. Otherwise the width is the widest row plus padding,
        // capped by an at-most limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = Math.min(child.getMeasuredWidth(), maxRight - getPaddingLeft());
            int childHeight = child.getMeasuredHeight();
            // Same rule as in measuring: the first child of a row is never moved down, however
            // wide it is.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            // Adds the gap before the next child, so the wrap test above compares only the child's
            // own width.
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
