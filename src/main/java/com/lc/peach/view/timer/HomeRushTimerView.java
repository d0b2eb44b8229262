/*
 * Counts down the remaining time as HH:MM:SS in three inflated text views. setDownTime stores and
 * shows the remaining milliseconds; startDownTimer fixes the end time on the elapsedRealtime clock
 * and runs a tick that re-reads the clock each time, so late ticks do not add up. Ticking stops on
 * detach and resumes on reattach while running. When the time is up, the tick shows zeros and
 * calls the listener.
 */
package com.lc.peach.view.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.R;

import java.util.Locale;

/**
 * 首页限时抢购的倒计时：时:分:秒，每秒减一，到零时回调 onFinish。
 */
public class HomeRushTimerView extends LinearLayout {

    private static final long SECOND = 1000;

    private final TextView hour;
    private final TextView min;
    private final TextView sec;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** 结束时刻（开机时间轴上的毫秒），setDownTime 之后由 startDownTimer 定下 */
    private long endAt;
    private long downTime;
    private boolean running;
    private OnCountDownTimerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The remaining time is recomputed from the clock on every tick rather than
            // decremented.
            long left = endAt - android.os.SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                show(0);
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            show(left);
            // 对齐到下一个整秒
            long delay = left % SECOND;
            handler.postDelayed(this, delay == 0 ? SECOND : delay);
        }
    };

    public HomeRushTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_home_rush_timer, this);
        hour = findViewById(R.id.rush_timer_hour);
        min = findViewById(R.id.rush_timer_min);
        sec = findViewById(R.id.rush_timer_sec);
        show(0);
    }

    /**
     * 剩余毫秒数
     */
    public void setDownTime(long downTime) {
        // Negative values are clamped to 0; starting from 0 finishes on the first tick.
        this.downTime = Math.max(0, downTime);
        // The value is also published to the shared static.
        TimeCurrent.currentMills = this.downTime;
        show(this.downTime);
    }

    public void startDownTimer() {
        // The pending tick is removed first so repeated starts do not run two chains.
        handler.removeCallbacks(tick);
        endAt = android.os.SystemClock.elapsedRealtime() + downTime;
        running = true;
        // The first tick runs immediately, so the display updates without waiting.
        tick.run();
    }

    public void setDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    private void show(long millis) {
        // 不足一秒的部分向上取整，保证剩 0.5 秒时还显示 00:00:01
        long total = (millis + SECOND - 1) / SECOND;
        // 3725 seconds show as 01, 02 and 05. Hours do not wrap at 24, so 100 hours prints 100.
        hour.setText(String.format(Locale.CHINA, "%02d", total / 3600));
        min.setText(String.format(Locale.CHINA, "%02d", total % 3600 / 60));
        sec.setText(String.format(Locale.CHINA, "%02d", total % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only while running; a finished or never-started timer is left as it is on reattach.
        if (running) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
