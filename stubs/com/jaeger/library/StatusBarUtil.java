/*
 * Stand-in for StatusBarUtil (com.jaeger.library), written from the app's calls: colours the
 * status bar, with a black veil of the given alpha (0-255) over the colour, and switches its icons
 * to the dark ("light mode") look.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Status bar in color, darkened by a black veil of alpha statusBarAlpha (0 none, 255 black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(veiled(color, statusBarAlpha));
    }

    /** Dark status bar icons and text, for light status bar colours. */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** color seen through black of opacity alpha/255. */
    private static int veiled(int color, int alpha) {
        float veil = Math.max(0, Math.min(255, alpha)) / 255f;
        float base = Color.alpha(color) / 255f;
        float outAlpha = veil + base * (1 - veil);
        if (outAlpha <= 0f) {
            return Color.TRANSPARENT;
        }
        float keep = base * (1 - veil) / outAlpha;
        return Color.argb(Math.round(outAlpha * 255), Math.round(Color.red(color) * keep),
                Math.round(Color.green(color) * keep), Math.round(Color.blue(color) * keep));
    }
}
