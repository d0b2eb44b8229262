/*
 * Shows a vertical column of labels taken from a list of items and reports which label the finger
 * is over. setList copies each item's name and requests a new layout. onDraw splits the padded
 * height evenly among the labels and highlights the one at touchIndex. onTouchEvent maps the touch
 * y to the same slots and calls the listener only when the slot changes. Lifting or cancelling the
 * touch clears the highlight.
 */
package com.lc.peach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lc.peach.recycler.item.LetterItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧的字母索引条：竖排显示各分组的首字母，按下或滑过某个字母时回调它。
 */
public class QuickIndexBar extends View {

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener onLetterChangeListener;
    /**
     * Index of the highlighted label, or -1 when no touch is in progress.
     */
    private int touchIndex = -1;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setList(List<? extends Item> list) {
        letters.clear();
        if (list != null) {
            for (Item item : list) {
                // Every item must be a LetterItem; any other Item type throws ClassCastException
                // here.
                letters.add(((LetterItem) item).name);
            }
        }
        requestLayout();
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    private float cellHeight() {
        // Returns 0 for an empty list, and onTouchEvent never divides by it because it returns
        // early on an empty list.
        return letters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchIndex ? CheckView.mainColor(getContext()) : Color.parseColor("#666666"));
            // Subtracting the average of ascent and descent shifts the baseline so the glyphs are
            // vertically centred in their slot, instead of resting on the slot's centre line.
            float centerY = getPaddingTop() + cell * i + cell / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, centerY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With a 260 px padded height and 26 labels, each slot is 10 px, so y 57 maps to
                // index 5. Touches above or below the bar are clamped to the first or last label.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // Moving within the same slot neither redraws nor notifies, so the listener sees
                // each label once per pass.
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the finished gesture as a click, which also runs any click listener set
                // on the bar.
                performClick();
                touchIndex = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
