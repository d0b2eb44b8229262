package com.lc.peach.utils;

import android.content.Context;
import android.os.SystemClock;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Screen helpers, price formatting and the guard against double taps.
 */
public class Utils {

    /**
     * Taps closer together than this many milliseconds count as one.
     */
    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Time of the last accepted tap; starts far in the past so the first tap always passes.
     */
    private static long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * True when this tap comes at least 500 ms after the last accepted one, which it then
     * records; false for a repeated tap inside that window. Measured on the elapsed-time clock.
     */
    public static synchronized boolean notFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Writes an amount with exactly two decimals, rounding half up: "12.5" gives "12.50" and
     * "3.456" gives "3.46". Empty or non-numeric text gives "0.00".
     */
    public static String money2points(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }
}
