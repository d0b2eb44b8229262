package com.lc.peach.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.lc.peach.MyApplication;

/**
 * Paints views in the shop's theme colours. The colours come from shop_style/get and are kept
 * in BasePreferences: the primary colour (COLOR, also IMAGECOLOR for icons) and the deputy
 * colour (DEPUTY_HEX). While no theme colour is stored, every call leaves the view as its
 * layout drew it.
 */
public class ChangeUtils {

    /**
     * Primary theme colour, or null when none is stored or it cannot be parsed.
     */
    private static Integer mainColor() {
        if (MyApplication.basePreferences == null) {
            return null;
        }
        return parse(MyApplication.basePreferences.getMainTextColorString());
    }

    /**
     * Icon colour, falling back to the primary colour.
     */
    private static Integer imageColor() {
        if (MyApplication.basePreferences == null) {
            return null;
        }
        Integer color = parse(MyApplication.basePreferences.getImageColor());
        return color != null ? color : mainColor();
    }

    /**
     * Deputy theme colour, falling back to the primary colour.
     */
    private static Integer secondColor() {
        if (MyApplication.basePreferences == null) {
            return null;
        }
        Integer color = parse(MyApplication.basePreferences.getSecondColor());
        return color != null ? color : mainColor();
    }

    private static Integer parse(String hex) {
        if (TextUtil.isNull(hex)) {
            return null;
        }
        try {
            return Color.parseColor(hex.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Text in the primary colour.
     */
    public static void setTextColor(TextView textView) {
        Integer color = mainColor();
        if (textView != null && color != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * Icon tinted with the icon colour.
     */
    public static void setImageColor(ImageView imageView) {
        Integer color = imageColor();
        if (imageView != null && color != null) {
            imageView.setColorFilter(color);
        }
    }

    /**
     * Icon tinted with the given colour, e.g. grey for an unselected state.
     */
    public static void setImageColor(ImageView imageView, int color) {
        if (imageView != null) {
            imageView.setColorFilter(color);
        }
    }

    /**
     * Selected sort arrow: tinted with the primary colour, like the selected sort label.
     */
    public static void setImageColor2(ImageView imageView) {
        Integer color = mainColor();
        if (imageView != null && color != null) {
            imageView.setColorFilter(color);
        }
    }

    /**
     * Removes any tint, so the icon shows its own colours again (an unselected banner dot).
     */
    public static void setImageColorDefeault(ImageView imageView) {
        if (imageView != null) {
            imageView.clearColorFilter();
        }
    }

    /**
     * Icon tinted with the given (grey) colour whatever the theme.
     */
    public static void setImageColorGray(ImageView imageView, int color) {
        if (imageView != null) {
            imageView.setColorFilter(color);
        }
    }

    /**
     * Button background in the primary colour.
     */
    public static void setViewBackground(View view) {
        Integer color = mainColor();
        if (view != null && color != null) {
            fill(view, color);
        }
    }

    /**
     * Secondary button background (e.g. add to cart beside buy now) in the deputy colour.
     */
    public static void setViewBackgroundS(View view) {
        Integer color = secondColor();
        if (view != null && color != null) {
            fill(view, color);
        }
    }

    /**
     * Background of badges, lines and confirm buttons in the primary colour.
     */
    public static void setViewColor(View view) {
        Integer color = mainColor();
        if (view != null && color != null) {
            fill(view, color);
        }
    }

    /**
     * Outlined label or button: a stroke of widthDp in the primary colour, with the text of a
     * TextView in the same colour.
     */
    public static void setstroke(View view, int widthDp) {
        Integer color = mainColor();
        if (view != null && color != null) {
            stroke(view, widthDp, color);
        }
    }

    /**
     * Outline of widthDp in the given colour, with the text of a TextView in that colour.
     */
    public static void setStrokeColor(View view, int widthDp, int color) {
        if (view != null) {
            stroke(view, widthDp, color);
        }
    }

    /**
     * A shape background keeps its corners and gets the new solid colour (mutated so other
     * views sharing the drawable are untouched); anything else is replaced by a plain colour.
     */
    private static void fill(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else if (background == null || background instanceof ColorDrawable) {
            view.setBackgroundColor(color);
        } else {
            background.mutate().setTint(color);
        }
    }

    private static void stroke(View view, int widthDp, int color) {
        Context context = view.getContext();
        int width = Utils.dp2px(context, widthDp);
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setStroke(width, color);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.TRANSPARENT);
            drawable.setCornerRadius(Utils.dp2px(context, 2));
            drawable.setStroke(width, color);
            view.setBackground(drawable);
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }
}
