/*
 * ViewPager whose swipe handling can be switched off with a flag, leaving page changes to code.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关掉手势滑动的 ViewPager：setNoScroll(true) 后只能用 setCurrentItem 翻页。
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled ViewPager's touch logic is never run and
        // touches pass on to child views.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled means the pager does not consume the gesture.
        return !noScroll && super.onTouchEvent(ev);
    }
}
