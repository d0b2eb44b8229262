/*
 * Builds a keypad at runtime from an array of key labels, three keys to a row. Each key reports
 * its array index and label to a single listener, while empty or null labels become blank cells
 * with no click handling.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：按 setKeyboardKeys 给出的文字排成每行三个键，点键回调位置和文字。空文字的键不可点。
 */
public class Keyboard extends LinearLayout {

    private static final int COLUMNS = 3;

    private OnClickKeyboardListener onClickKeyboardListener;

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Light grey background that shows through the gaps between keys as divider lines.
        setBackgroundColor(0xffd2d5db);
    }

    /**
     * Removes the old keys first, so each call rebuilds the keypad from scratch. For example, 12
     * labels give 4 full rows, while 10 labels give 4 rows whose last key stretches across its row
     * because it holds the only weight. An empty array leaves the keypad empty.
     */
    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Gap is one density pixel but never under one pixel, so dividers stay visible on
        // low-density screens.
        int gap = (int) Math.max(1, density);
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Index 0 always starts a row, so row is set before the first key is added to it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                // Fixed 52dp rows; the top margin leaves a gap line above each row.
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (52 * density));
                rowParams.topMargin = gap;
                addView(row, rowParams);
            }
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            key.setTextColor(0xff333333);
            // Blank keys get the keyboard background so they look like empty space, and they get
            // no listener so taps do nothing.
            if (value == null || value.isEmpty()) {
                key.setBackgroundColor(0xffd2d5db);
            } else {
                key.setBackgroundColor(0xffffffff);
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Listener is read at tap time, so it can be set before or after the keys
                        // are built.
                        if (onClickKeyboardListener != null) {
                            onClickKeyboardListener.onKeyClick(position, value);
                        }
                    }
                });
            }
            // Zero width with weight 1 splits each row equally among its keys; only keys after the
            // first in a row get a left gap.
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i % COLUMNS != 0) {
                keyParams.leftMargin = gap;
            }
            row.addView(key, keyParams);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
