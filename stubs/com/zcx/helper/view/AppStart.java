/*
 * Stand-in for the helper library's star rating row, written from the app's calls: a horizontal
 * row of max() star icons, each passed through getView for its size. setSelect(index) lights the
 * stars up to and including index (-1 for none) with selectYes(), the rest show selectNo(). When
 * isClick() is true, tapping a star selects up to it. When isReColor() is true, lit stars are
 * tinted with the colour given to setColorId.
 */
package com.zcx.helper.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AppStart extends LinearLayout {

    private final List<ImageView> stars = new ArrayList<>();

    /** Index of the last lit star; -1 for none. */
    private int select = -1;

    private Integer color;

    public AppStart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < max(); i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(selectNo());
            stars.add(star);
            View view = getView(star);
            if (isClick()) {
                final int index = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelect(index);
                    }
                });
            }
            addView(view);
        }
    }

    /** Sizes (or wraps) one star icon; returns the view to add. */
    protected View getView(View view) {
        return view;
    }

    /** True when lit stars take the colour given to setColorId. */
    protected boolean isReColor() {
        return false;
    }

    /** True when tapping a star selects up to it. */
    protected boolean isClick() {
        return false;
    }

    /** Number of stars. */
    protected abstract int max();

    /** Picture of an unlit star. */
    protected abstract int selectNo();

    /** Picture of a lit star. */
    protected abstract int selectYes();

    /** Lights the stars up to and including index select (-1 for none). */
    public void setSelect(int select) {
        this.select = select;
        refresh();
    }

    /** The colour of lit stars, used when isReColor() is true. */
    public void setColorId(int color) {
        this.color = color;
        refresh();
    }

    private void refresh() {
        boolean tint = color != null && isReColor();
        for (int i = 0; i < stars.size(); i++) {
            ImageView star = stars.get(i);
            boolean lit = i <= select;
            star.setImageResource(lit ? selectYes() : selectNo());
            if (lit && tint) {
                star.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                star.clearColorFilter();
            }
        }
    }
}
