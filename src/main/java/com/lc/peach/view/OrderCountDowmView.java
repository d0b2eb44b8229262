/*
 * Payment countdown for an unpaid order: one text view shows hours:minutes:seconds from the
 * inherited onTime hook, or a timed-out message once every value is zero.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lc.peach.R;

/**
 * 待付款订单的付款倒计时：剩余 时:分:秒，到零显示已超时。
 */
public class OrderCountDowmView extends TimerTagLayout {

    private final TextView time;

    public OrderCountDowmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_order_count_down, this);
        time = findViewById(R.id.order_count_down_time);
    }

    @Override
    protected void onTime(long day, long hour, long min, long sec) {
        // All four values must be zero; any leftover second still shows the countdown.
        if (day == 0 && hour == 0 && min == 0 && sec == 0) {
            time.setText(R.string.widget_order_count_down_over);
            return;
        }
        // Days are folded into hours, so 1 day 2 hours 5 minutes shows as 26:05 followed by
        // seconds; more than four days gives three-digit hours.
        time.setText(getResources().getString(R.string.widget_order_count_down,
                two(day * 24 + hour) + ":" + two(min) + ":" + two(sec)));
    }
}
