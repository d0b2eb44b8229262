package com.lc.peach.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the blank view that sits under the status bar at the top of full-screen pages.
 */
public class ConverUtils {

    /**
     * Gives view the height of the status bar, so the title below it is not covered. A view
     * without layout params gets a new MATCH_PARENT wide params object.
     */
    public static void setStatusBarHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
