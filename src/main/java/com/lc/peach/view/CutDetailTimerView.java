/*
 * Countdown row for the bargain detail footer: the constructor inflates a fixed layout into this
 * horizontal row, and the inherited onTime hook from TimerTagLayout then pushes day, hour, minute
 * and second values into four text views.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lc.peach.R;

/**
 * 砍价详情底部的倒计时：剩余 X天 时:分:秒 结束。
 */
public class CutDetailTimerView extends TimerTagLayout {

    /**
     * Looked up once after the inflate in the constructor; the inflate has to come first or these
     * lookups find nothing.
     */
    private final TextView day;
    private final TextView hour;
    private final TextView min;
    private final TextView sec;

    public CutDetailTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_cut_detail_timer, this);
        day = findViewById(R.id.cut_detail_timer_day);
        hour = findViewById(R.id.cut_detail_timer_hour);
        min = findViewById(R.id.cut_detail_timer_min);
        sec = findViewById(R.id.cut_detail_timer_sec);
    }

    @Override
    protected void onTime(long day, long hour, long min, long sec) {
        // GONE rather than INVISIBLE, so with zero days the hours slide left with no blank gap;
        // the text is still set so the view is current when it reappears.
        this.day.setVisibility(day > 0 ? VISIBLE : GONE);
        this.day.setText(day + "天");
        this.hour.setText(two(hour));
        this.min.setText(two(min));
        this.sec.setText(two(sec));
    }
}
