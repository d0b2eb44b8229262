/*
 * Inflates a sort bar with four controls and turns each tap into a callback plus a change of
 * visual state. select paints the chosen label in the main color and the others grey, and resets
 * the price arrow unless price is the chosen option. priceType records the price direction and
 * forms the list style; both are reported to OnScreenCallBack. Tapping the comprehensive or volume
 * control clears priceType, so the next price tap starts again at low to high.
 */
package com.lc.peach.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.R;

/**
 * 店铺商品的排序栏：综合（弹出选项）、销量、价格（升降切换）和单列/双列切换。
 */
public class ScreenTwoView extends LinearLayout {

    private final LinearLayout multiple;
    private final TextView volume;
    private final TextView price;
    private final ImageView priceArrow;
    private final ImageView form;
    private OnScreenCallBack onScreenCallBack;
    /** 价格排序：1 从高到低，2 从低到高，0 未选 */
    private int priceType;
    /**
     * True means single column, as reported to onForm; it starts false.
     */
    private boolean forms;

    public ScreenTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The layout must contain every id looked up below, and the multiple view must hold a
        // TextView as its first child, since select casts that child.
        LayoutInflater.from(context).inflate(R.layout.view_screen_two, this);
        multiple = findViewById(R.id.screen_two_multiple);
        volume = findViewById(R.id.screen_two_volume);
        price = findViewById(R.id.screen_two_price);
        priceArrow = findViewById(R.id.screen_two_price_arrow);
        form = findViewById(R.id.screen_two_form);

        multiple.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
                // Leaving price selection resets the direction, so a later price tap starts from
                // low to high (2) again.
                priceType = 0;
                if (onScreenCallBack != null) {
                    onScreenCallBack.onMultiple();
                }
            }
        });
        volume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
                priceType = 0;
                if (onScreenCallBack != null) {
                    onScreenCallBack.onVolume();
                }
            }
        });
        findViewById(R.id.screen_two_price_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(2);
                // Toggles between the two directions. From 0 or 1 the value becomes 2 (low to
                // high), and from 2 it becomes 1 (high to low). The arrow shows down for 1 and up
                // for 2.
                priceType = priceType == 2 ? 1 : 2;
                priceArrow.setImageResource(priceType == 1 ? R.mipmap.gray_arrow_down : R.mipmap.gray_arrow_up);
                if (onScreenCallBack != null) {
                    onScreenCallBack.onPrice(priceType);
                }
            }
        });
        form.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the list style independently of the sort selection.
                forms = !forms;
                form.setImageResource(forms ? R.mipmap.list_single_rows : R.mipmap.list_two_rows);
                if (onScreenCallBack != null) {
                    onScreenCallBack.onForm(forms);
                }
            }
        });
        // Starts with the comprehensive option highlighted, without firing any callback.
        select(0);
    }

    /**
     * “综合”一项：第 0 个子 View 是文字，第 1 个是箭头
     */
    public LinearLayout getMultiple() {
        return multiple;
    }

    public void setOnScreenCallBack(OnScreenCallBack onScreenCallBack) {
        this.onScreenCallBack = onScreenCallBack;
    }

    private void select(int index) {
        int selected = CheckView.mainColor(getContext());
        // Opaque grey for unselected labels, written as an ARGB value.
        int normal = 0xff666666;
        ((TextView) multiple.getChildAt(0)).setTextColor(index == 0 ? selected : normal);
        volume.setTextColor(index == 1 ? selected : normal);
        price.setTextColor(index == 2 ? selected : normal);
        // Any option other than price restores the neutral arrow, so the arrow shows a direction
        // only while price is selected.
        if (index != 2) {
            priceArrow.setImageResource(R.mipmap.zh_default);
        }
    }

    public abstract static class OnScreenCallBack {

        /** 点“综合” */
        public abstract void onMultiple();

        /** 点“销量” */
        public abstract void onVolume();

        /**
         * 点“价格”
         *
         * @param type 1 从高到低，2 从低到高
         */
        public abstract void onPrice(int type);

        /**
         * 切换列表样式
         *
         * @param forms true 单列，false 双列
         */
        public abstract void onForm(boolean forms);

        /**
         * 弹出或收起排序选项前收起软键盘
         */
        public void handler(Activity activity) {
            // Hiding the keyboard needs a window token, so nothing happens when no view in the
            // activity has focus.
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
    }
}
