/*
 * Stand-in for the helper library's option line, written from the app's calls: lays out one view
 * per option (getView) left to right, wrapping to new rows, and lets one option be picked at a
 * time. Picked options are shown through onOn, the others through onOff, and the pick is kept in
 * the options' isSelect marks.
 */
package com.zcx.helper.view.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RadioLineView<T extends LineEntity> extends ViewGroup {

    private final List<T> items = new ArrayList<>();

    private OnSelectListener<T> onSelectListener;

    public RadioLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view of one option. */
    protected abstract View getView(T item);

    /** Shows view as picked. */
    protected abstract void onOn(View view);

    /** Shows view as not picked. */
    protected abstract void onOff(View view);

    /**
     * Shows the options of list, each as picked or not after its isSelect mark. Tapping an option
     * picks it alone and tells the OnSelectListener.
     */
    public void setItemList(List<T> list) {
        removeAllViews();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            View view = getView(items.get(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(view);
        }
        refresh();
    }

    public void setOnSelectListener(OnSelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelect = i == position;
        }
        refresh();
        if (onSelectListener != null) {
            onSelectListener.onSelect(position, items.get(position));
        }
    }

    private void refresh() {
        for (int i = 0; i < items.size() && i < getChildCount(); i++) {
            if (items.get(i).isSelect) {
                onOn(getChildAt(i));
            } else {
                onOff(getChildAt(i));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (x + childWidth > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += childWidth;
            usedWidth = Math.max(usedWidth, x);
            rowHeight = Math.max(rowHeight, childHeight);
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (x + childWidth > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            int left = x + params.leftMargin;
            int top = y + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** Hears each pick. */
    public interface OnSelectListener<T> {
        void onSelect(int position, T item);
    }
}
