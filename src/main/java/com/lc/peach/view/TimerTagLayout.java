/*
 * Base for views that show a countdown kept by CountDownService under a string key. setTimerTag
 * and reattachment each cancel any pending tick and run one at once. Each tick reads the remaining
 * milliseconds, splits them into days, hours, minutes and seconds for the subclass's onTime, and
 * reschedules itself only while time remains and the view is attached. Detaching cancels the
 * pending tick.
 */
package com.lc.peach.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zcx.helper.service.CountDownService;

/**
 * 显示 CountDownService 中某个倒计时的视图的共同部分：setTimerTag 给出倒计时的 key，
 * 之后每秒读一次剩余时间交给 onTime，到零后停止。
 */
abstract class TimerTagLayout extends LinearLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String timerTag;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Copies the key so that a setTimerTag call during the asynchronous service lookup
            // cannot change the key this tick reads.
            final String tag = timerTag;
            if (tag == null) {
                return;
            }
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService service) {
                    long left = service.getTime(tag);
                    show(left);
                    if (left > 0 && isAttachedToWindow()) {
                        // Waits until the next whole-second boundary: with 2500 ms left, the next
                        // tick comes after 500 ms, when 2000 ms remain.
                        long delay = left % 1000;
                        handler.postDelayed(tick, delay == 0 ? 1000 : delay);
                    }
                }
            });
        }
    };

    TimerTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 跟随 key 为 timerTag 的倒计时（与 CountDownService.countDown 的 key 相同）
     */
    public void setTimerTag(String timerTag) {
        this.timerTag = timerTag;
        handler.removeCallbacks(tick);
        tick.run();
    }

    private void show(long millis) {
        // 不足一秒的部分向上取整
        long total = (millis + 999) / 1000;
        long day = total / 86400;
        long hour = total % 86400 / 3600;
        long min = total % 3600 / 60;
        long sec = total % 60;
        onTime(day, hour, min, sec);
    }

    /**
     * Pads single digits, so 7 gives "07" while 12 stays "12".
     */
    static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 显示剩余时间
     */
    protected abstract void onTime(long day, long hour, long min, long sec);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerTag != null) {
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
