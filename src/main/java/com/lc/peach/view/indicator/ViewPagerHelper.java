/*
 * Connects a ViewPager to a MagicIndicator: a listener forwards every scroll, select and state
 * event, and the navigator present at bind time receives the pager for its clicks and initial
 * selection.
 */
package com.lc.peach.view.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 让 MagicIndicator 跟随 ViewPager 翻页，并让点标题能切换 ViewPager
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The navigator has to be set before bind; one set afterwards never receives the pager, so
        // its title clicks do nothing. Each call to bind also adds another listener.
        if (magicIndicator.getNavigator() != null) {
            magicIndicator.getNavigator().setViewPager(viewPager);
        }
    }
}
