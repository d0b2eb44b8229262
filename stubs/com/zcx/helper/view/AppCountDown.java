/*
 * Stand-in for the helper library's countdown view, written from the app's calls: a layout (the
 * subclass inflates its own content into it) that shows what is left of a CountDownService
 * countdown. setTimerTag(key) follows the countdown of that key; once a second, while on screen,
 * onTime gets the days, hours, seconds and minutes left as two-digit text, and onFinish is called
 * when a countdown that was running reaches zero.
 */
package com.zcx.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zcx.helper.service.CountDownService;

import java.util.Locale;

public class AppCountDown extends FrameLayout {

    private static final long SECOND = 1000;

    private CountDownService service;

    private String timerTag;

    /** True once the followed countdown has been seen running. */
    private boolean running;

    private boolean attached;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public AppCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the CountDownService countdown kept under key. */
    public void setTimerTag(String key) {
        timerTag = key;
        running = false;
        if (service == null) {
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService countDownService) {
                    service = countDownService;
                }
            });
        }
        update();
    }

    /**
     * Shows the time left.
     *
     * @param day  days
     * @param hour hours (00-23)
     * @param sec  seconds (00-59)
     * @param min  minutes (00-59)
     */
    public void onTime(String day, String hour, String sec, String min) {
    }

    /** The followed countdown has reached zero. */
    protected void onFinish() {
    }

    private void update() {
        removeCallbacks(tick);
        if (timerTag == null || service == null) {
            return;
        }
        long left = service.getTime(timerTag);
        long seconds = (left + SECOND - 1) / SECOND;
        onTime(two(seconds / 86400), two(seconds % 86400 / 3600), two(seconds % 60), two(seconds % 3600 / 60));
        if (left > 0) {
            running = true;
            if (attached) {
                long delay = left % SECOND;
                postDelayed(tick, delay == 0 ? SECOND : delay);
            }
        } else if (running) {
            running = false;
            onFinish();
        }
    }

    private static String two(long value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
