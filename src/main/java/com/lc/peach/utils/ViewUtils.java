package com.lc.peach.utils;

import android.content.Context;

/**
 * Unit conversion for views built in code.
 */
public class ViewUtils {

    /**
     * Converts dp to whole pixels, rounding to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
