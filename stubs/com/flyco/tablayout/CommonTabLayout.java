/*
 * Stand-in for FlycoTabLayout's CommonTabLayout, written from the app's calls: a row of equal tabs
 * made from CustomTabEntity items (icon above the title when the entity has one), the selected tab
 * drawn in the select colour with an indicator line under it. Tapping a tab selects it and tells
 * the listener (onTabReselect when it was already selected); setCurrentTab only selects it.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private int textSelectColor = Color.parseColor("#333333");
    private final int textUnselectColor = Color.parseColor("#999999");
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores the tab attributes the library reads from XML, such as text colours,
     * indicator and icon settings, so colours come only from the fixed defaults here and from the
     * setters.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * In this stub, a null or empty list just leaves the row with no tabs, unlike the library,
     * which throws IllegalStateException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        if (tabEntities != null) {
            tabs.addAll(tabEntities);
        }
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            addView(makeTab(i), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    private View makeTab(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        tab.addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setText(tabs.get(position).getTabTitle());
        tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
        return tab;
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        boolean reselect = position == currentTab;
        currentTab = position;
        updateTabs();
        if (listener != null) {
            if (reselect) {
                listener.onTabReselect(position);
            } else {
                listener.onTabSelect(position);
            }
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            boolean selected = i == currentTab;
            int iconRes = selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setSelected(selected);
        }
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        View title = ((ViewGroup) tab).getChildAt(1);
        float density = getResources().getDisplayMetrics().density;
        float width = Math.max(title.getWidth(), 20 * density);
        float centre = tab.getLeft() + tab.getWidth() / 2f;
        float height = 2 * density;
        canvas.drawRect(centre - width / 2f, getHeight() - height, centre + width / 2f, getHeight(), indicatorPaint);
    }
}
