/*
 * Holds at most one CommonNavigator filling the whole frame and forwards the three pager callbacks
 * to it, dropping them while no navigator is set.
 */
package com.lc.peach.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 页签指示器的容器：装一个 CommonNavigator，把 ViewPager 的翻页事件转给它。
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Passing the same instance returns early, so a view already in place is not removed and
        // re-added.
        if (this.navigator == navigator) {
            return;
        }
        // Clears any previous navigator before adding the new one; a null navigator leaves the
        // container empty.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Package-private; ViewPagerHelper reads it at bind time.
     */
    CommonNavigator getNavigator() {
        return navigator;
    }

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
