/*
 * Blends the title's text colour between the normal and selected colours during a swipe, using
 * ArgbEvaluator on packed ARGB ints.
 */
package com.lc.peach.view.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * 滑动时文字颜色在普通色和选中色之间渐变的标题。
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        // leavePercent 0 gives the selected colour and 1 the normal one; 0.5 lands halfway in each
        // channel.
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
