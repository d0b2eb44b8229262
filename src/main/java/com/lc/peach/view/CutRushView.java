/*
 * Countdown shown in goods detail for bargain and limited-time sales: the view inflates its layout
 * into a horizontal row, and the inherited onTime hook receives the remaining time split into
 * days, hours, minutes and seconds.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.peach.R;

/**
 * 商品详情里砍价、限时购的倒计时：X天 时:分:秒。
 */
public class CutRushView extends TimerTagLayout {

    TextView hour1;
    TextView day1;
    TextView dian1;
    TextView min1;
    TextView dian2;
    TextView sec1;

    public CutRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_cut_rush, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onTime(long day, long hour, long min, long sec) {
        // A zero day count removes the day view from the layout, leaving only hours, minutes and
        // seconds.
        day1.setVisibility(day > 0 ? VISIBLE : GONE);
        day1.setText(day + "天");
        hour1.setText(two(hour));
        min1.setText(two(min));
        sec1.setText(two(sec));
    }
}
