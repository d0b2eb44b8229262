/*
 * Draws one rounded bar along the bottom edge whose ends move linearly between the current title
 * and the next one as the pager scrolls. CommonNavigator supplies position data after layout; each
 * scroll callback recomputes the rectangle and invalidates, and onDraw only paints it.
 */
package com.lc.peach.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题下方的横线，随翻页在标题之间移动。
 * mode 1：线宽与标题文字同宽；其他：线宽为整个标题的宽度。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    private static final int MODE_WRAP_CONTENT = 1;

    private int mode;
    private float lineHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    /**
     * Empty until the first layout, so earlier scroll callbacks return and leave the rectangle at
     * zero.
     */
    private List<PositionData> positions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped into the list, so on the last page next equals current and the
        // bar stays put.
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float fromLeft = mode == MODE_WRAP_CONTENT ? current.contentLeft : current.left;
        float fromRight = mode == MODE_WRAP_CONTENT ? current.contentRight : current.right;
        float toLeft = mode == MODE_WRAP_CONTENT ? next.contentLeft : next.left;
        float toRight = mode == MODE_WRAP_CONTENT ? next.contentRight : next.right;
        // Example: from left 100 to 370 at offset 0.5 gives 235.
        line.left = fromLeft + (toLeft - fromLeft) * positionOffset;
        line.right = fromRight + (toRight - fromRight) * positionOffset;
        line.bottom = getHeight();
        // The bar fills the bottom lineHeight pixels; the default of 3dp is 9px at density 3.
        line.top = getHeight() - lineHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives round ends.
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
