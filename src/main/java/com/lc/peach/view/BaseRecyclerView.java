/*
 * Adds no behavior; AsyActivityView finds it like any other RecyclerView when it places overlays.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 页面的主列表
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
