/*
 * Stand-in for the screen-size helper of the camera library (com.cjt2325.cameralibrary), written
 * from the app's call: the screen width in pixels.
 */
package com.cjt2325.cameralibrary.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
