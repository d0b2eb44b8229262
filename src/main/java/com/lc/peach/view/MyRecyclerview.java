/*
 * List that turns off its own nested scrolling when any scroll view is among its ancestors,
 * leaving an outer ScrollView or NestedScrollView to scroll everything.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表。放在 ScrollView / NestedScrollView 里时不再自己嵌套滚动，由外层整体滚动。
 */
public class MyRecyclerview extends RecyclerView {

    public MyRecyclerview(Context context) {
        super(context);
    }

    public MyRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks every ancestor, not only the direct parent, since the scroll view may sit several
        // layouts up; the parent chain is known only once the view is attached.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                // Only ever disables; nothing here turns nested scrolling back on.
                setNestedScrollingEnabled(false);
                break;
            }
        }
    }
}
