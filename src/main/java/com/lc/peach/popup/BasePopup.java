/*
 * Base for popups that cover the whole screen. The constructor inflates the given layout, passes
 * it through ScaleScreenHelperFactory's view-group loader, and sizes the window to full width and
 * to display height plus status-bar height. Clipping is turned off so the window can extend past
 * the normal app area. Subclasses call this constructor and then set their own focus, touch and
 * background options. The static helpers measure the status bar and compare real and usable
 * display sizes, which showAsDropDown logs before it delegates.
 */
package com.lc.peach.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public abstract class BasePopup extends PopupWindow {
    private Context mContext;

    public BasePopup(final Context context, int layoutId) {
        // The height adds the status bar to the usable height. For example, 1920 + 63 gives a 1983
        // px tall window.
        super(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false)), ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels + getStatusBarHeight(context), true);
        setOutsideTouchable(true);
        // The superclass constructor was passed focusable=true. This turns focus off again, and
        // subclasses switch it back on where they need it.
        setFocusable(false);
        mContext = context;

        this.setClippingEnabled(false);//覆盖虚拟按键
    }

    @Override
    public void showAsDropDown(View anchor) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Log.e("===是否开启了", isNavigationBarShow(windowManager) + "=====");
        super.showAsDropDown(anchor);
    }

    /**
     * Reads the platform dimen "status_bar_height" in pixels through the given context's
     * resources.
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        height = context.getResources().getDimensionPixelSize(resId);
        return height;
    }

    public static boolean isNavigationBarShow(WindowManager wm) {
        Display display = wm.getDefaultDisplay();
        DisplayMetrics size = new DisplayMetrics();
        display.getRealMetrics(size);
        int heightPixels = size.heightPixels;
        int widthPixels = size.widthPixels;
        DisplayMetrics size2 = new DisplayMetrics();
        display.getMetrics(size2);
        int heightPixels2 = size2.heightPixels + BarUtils.getStatusBarHeight();
        int widthPixels2 = size2.widthPixels;
        Log.e("数据", "heightPixels屏幕高度 " + heightPixels + " heightPixels2内容高度 " + heightPixels2);
        // Returns true when the real display is taller or wider than the usable area. For example,
        // real 2340 against 2200 + 80 status bar leaves 60 > 0, so it is true. The status-bar
        // height here comes from BarUtils, not from getStatusBarHeight.
        return heightPixels - heightPixels2 > 0 || widthPixels - widthPixels2 > 0;
    }
}
