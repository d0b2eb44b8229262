/*
 * Stand-in for the helper library's screen scaler, written from the app's calls. The app gives
 * sizes in units of a 750-unit-wide design; a unit is screen width / 750 pixels. The layouts of
 * this build are written in dp, so loadViewGroup leaves an inflated layout as it is; the other
 * calls turn design units into pixels for the sizes the code sets itself.
 */
package com.zcx.helper.scale;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ScaleScreenHelperFactory {

    /** Width of the design, in design units. */
    private static final float DESIGN_WIDTH = 750f;

    private static ScaleScreenHelperFactory instance;

    private ScaleScreenHelperFactory() {
    }

    public static synchronized ScaleScreenHelperFactory getInstance() {
        if (instance == null) {
            instance = new ScaleScreenHelperFactory();
        }
        return instance;
    }

    /** Pixels per design unit on this screen. */
    private float scale() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (width <= 0) {
            width = Math.round(360 * (metrics.density > 0 ? metrics.density : 1f));
        }
        return width / DESIGN_WIDTH;
    }

    /**
     * Readies an inflated layout for the screen and returns it. The layouts here are already in
     * dp, so nothing in it is resized.
     */
    public <V extends ViewGroup> V loadViewGroup(V viewGroup) {
        return viewGroup;
    }

    /** design units as pixels (at least 1 for a positive size). */
    public int getWidthHeight(int designUnits) {
        if (designUnits == 0) {
            return 0;
        }
        int pixels = Math.round(designUnits * scale());
        if (pixels == 0) {
            pixels = designUnits > 0 ? 1 : -1;
        }
        return pixels;
    }

    /** A text size in design units, as pixels (for setTextSize(COMPLEX_UNIT_PX, ...)). */
    public float getSize(int designUnits) {
        return designUnits * scale();
    }

    /** Sets view's padding, given in design units. */
    public void loadViewPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
    }

    /** Sets view's margins, given in design units. */
    public void loadViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.setMargins(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
        view.setLayoutParams(params);
    }

    /** Sets view's width and height, given in design units. */
    public void loadViewWidthHeight(View view, int width, int height) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.width = getWidthHeight(width);
        params.height = getWidthHeight(height);
        view.setLayoutParams(params);
    }

    /** Caps view's height at maxHeight design units. */
    public void loadViewMaxHeight(final View view, int maxHeight) {
        final int pixels = getWidthHeight(maxHeight);
        if (view instanceof TextView) {
            ((TextView) view).setMaxHeight(pixels);
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setMaxHeight(pixels);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && (params.height > pixels || params.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
            params.height = pixels;
            view.setLayoutParams(params);
        }
        // A wrapping view is capped once it has been laid out taller than the limit.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top > pixels) {
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams current = v.getLayoutParams();
                            if (current != null && current.height != pixels) {
                                current.height = pixels;
                                v.setLayoutParams(current);
                            }
                        }
                    });
                }
            }
        });
    }

    /** view's margin layout params, made (wrap content) or widened when it has none. */
    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) params;
        }
        if (params != null) {
            return new ViewGroup.MarginLayoutParams(params);
        }
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
