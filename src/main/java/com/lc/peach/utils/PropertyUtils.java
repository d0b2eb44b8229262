package com.lc.peach.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Device properties the layouts need.
 */
public class PropertyUtils {

    /**
     * Height of the status (notice) bar in pixels, read from the system dimension
     * status_bar_height; 0 when the system does not define it.
     */
    public static int getNoticeHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
