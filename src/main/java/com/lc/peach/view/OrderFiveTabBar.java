/*
 * Row of up to six equal-width tabs built at runtime. Each tab is a vertical layout holding a
 * label followed by an underline bar. initTab builds the tabs and picks the default one. select
 * marks the chosen tab bold with its underline visible and maps its index to one of six callback
 * methods. The field type holds the selected index and makes repeated selection of the same tab a
 * no-op.
 */
package com.lc.peach.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最多六个平分宽度的页签，选中的加粗并显示下划线，点击回调 onClick1 ~ onClick6。
 */
public class OrderFiveTabBar extends LinearLayout {

    private OnOrderFunctionCallBack onOrderFunctionCallBack;
    private final List<LinearLayout> tabs = new ArrayList<>();
    /**
     * Selected tab index; -1 means none is selected.
     */
    private int type = -1;

    public OrderFiveTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 建立页签。defaultLocation 与 ThreeTabBar 一样从最后一个页签往前数：
     * 0 是最后一个，texts.size()-1 是第一个。选中默认页签时会回调。
     */
    public void initTab(List<String> texts, int defaultLocation) {
        // Resetting views, list and selection lets initTab be called again with new texts;
        // resetting type to -1 makes the default tab report again even if it has the same index as
        // before.
        removeAllViews();
        tabs.clear();
        type = -1;
        float density = getResources().getDisplayMetrics().density;
        // Texts after the sixth are ignored.
        int count = Math.min(6, texts.size());
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            TextView text = new TextView(getContext());
            text.setText(texts.get(i));
            text.setTextColor(0xff333333);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            View indicator = new View(getContext());
            // Indicator is built for every tab but starts INVISIBLE rather than GONE, so the tab
            // height does not change when it appears.
            indicator.setBackgroundColor(CheckView.mainColor(getContext()));
            LayoutParams indicatorParams = new LayoutParams((int) (20 * density), (int) (3 * density));
            indicatorParams.topMargin = (int) (4 * density);
            tab.addView(indicator, indicatorParams);
            indicator.setVisibility(INVISIBLE);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Zero width with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // For 5 tabs, defaultLocation 0 gives index 4, the last tab, and 4 gives index 0;
        // out-of-range values select nothing and fire no callback.
        int first = count - 1 - defaultLocation;
        // The callback must be set before initTab for this default selection to be reported.
        if (first >= 0 && first < count) {
            select(first);
        }
    }

    private void select(int index) {
        // Tapping the tab that is already selected does nothing and fires no callback.
        if (index == type) {
            return;
        }
        type = index;
        for (int i = 0; i < tabs.size(); i++) {
            // Relies on initTab's child order: the label at index 0 and the underline at index 1.
            TextView text = (TextView) tabs.get(i).getChildAt(0);
            boolean selected = i == index;
            text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabs.get(i).getChildAt(1).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
        if (onOrderFunctionCallBack == null) {
            return;
        }
        // Index 0 calls onClick1, index 4 calls onClick5, and index 5, the only higher value count
        // allows, falls to onClick6.
        switch (index) {
            case 0:
                onOrderFunctionCallBack.onClick1();
                break;
            case 1:
                onOrderFunctionCallBack.onClick2();
                break;
            case 2:
                onOrderFunctionCallBack.onClick3();
                break;
            case 3:
                onOrderFunctionCallBack.onClick4();
                break;
            case 4:
                onOrderFunctionCallBack.onClick5();
                break;
            default:
                onOrderFunctionCallBack.onClick6();
                break;
        }
    }

    public void setOnOrderFunctionCallBack(OnOrderFunctionCallBack onOrderFunctionCallBack) {
        this.onOrderFunctionCallBack = onOrderFunctionCallBack;
    }

    public interface OnOrderFunctionCallBack {
        void onClick1();

        void onClick2();

        void onClick3();

        void onClick4();

        void onClick5();

        void onClick6();
    }
}
