/*
 * Stand-in for the helper library's "get code" button, written from the app's calls: a TextView
 * that, once a code has been sent (startCountDown), stays disabled for 60 seconds showing the
 * seconds left, then shows its own text again and can be tapped anew.
 */
package com.zcx.helper.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppGetVerification extends TextView {

    /** Seconds before a new code may be asked for. */
    private static final int SECONDS = 60;

    private CountDownTimer timer;

    /** The button's own text, shown again when the count is over. */
    private CharSequence idleText;

    public AppGetVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the 60-second wait; a call while counting changes nothing. */
    public void startCountDown() {
        if (timer != null) {
            return;
        }
        idleText = TextUtils.isEmpty(getText()) ? "获取验证码" : getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        timer.start();
    }

    private void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(idleText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
