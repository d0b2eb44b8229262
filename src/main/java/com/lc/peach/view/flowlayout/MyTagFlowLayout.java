/*
 * Flow layout whose children come from an adapter. setAdapter attaches this layout to the adapter
 * and rebuilds. rebuild is also reached through notifyDataChanged; it removes every child and asks
 * the adapter for one view per item. Each view gets a click listener that reports the tag's
 * position.
 */
package com.lc.peach.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由 MyTagAdapter 生成标签的流式布局，点标签回调 OnTagClickListener。
 */
public class MyTagFlowLayout extends MyFlowLayout {

    private MyTagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(MyTagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    public MyTagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        addTags(adapter);
    }

    /**
     * A typed helper, so each item passed to getView has the adapter's own element type.
     */
    private <T> void addTags(MyTagAdapter<T> tagAdapter) {
        int count = tagAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i), count);
            // Captures the index for this tag's listener; positions stay valid until the next
            // rebuild replaces every tag.
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setAdapter still
                    // applies to existing tags.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, MyTagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, MyFlowLayout parent);
    }
}
