/*
 * Collects up to six characters in a buffer and draws a bordered row of six cells, with one filled
 * dot per entered character. Input arrives only through add, remove and removeAll. Each of these
 * changes the buffer and invalidates the view, so onDraw repaints the dots from the buffer's
 * length. When add brings the length to exactly six, the listener gets the full text. Further add
 * calls are ignored until remove or removeAll shortens the buffer.
 */
package com.lc.peach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 六位支付密码框：六个格子，输入一位画一个圆点；输满六位回调 OnInputFinishedListener。
 * 数字由键盘通过 add / remove 送进来。
 */
public class PayEditText extends View {

    private static final int LENGTH = 6;

    /**
     * Holds the entered characters; its length, not its content, decides how many dots are drawn.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke is at least one pixel even on low-density screens. onDraw insets the border
        // by half this width so the stroke is not clipped at the view's edges.
        linePaint.setStrokeWidth(Math.max(1, density));
        linePaint.setColor(Color.parseColor("#cccccc"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * 输入一位
     */
    public void add(String value) {
        // Once six characters are held, input is dropped silently, so the finished callback cannot
        // fire again without a removal first.
        if (value == null || value.isEmpty() || password.length() >= LENGTH) {
            return;
        }
        password.append(value);
        invalidate();
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    /**
     * 删掉最后一位
     */
    public void remove() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    /**
     * 清空
     */
    public void removeAll() {
        password.setLength(0);
        invalidate();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (300 * density), widthMeasureSpec);
        // Height defaults to one cell's width, which makes the cells square: at density 2 with an
        // unconstrained width, 600 px wide gives 100 px high.
        int height = resolveSize(width / LENGTH, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = linePaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cell = width / LENGTH;
        canvas.drawRect(left + half, top + half, left + width - half, top + height - half, linePaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(left + cell * i, top, left + cell * i, top + height, linePaint);
        }
        // The dot radius is an eighth of the cell's shorter side, so a 100 by 100 cell gets a 12.5
        // px dot.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < password.length(); i++) {
            canvas.drawCircle(left + cell * i + cell / 2, top + height / 2, radius, dotPaint);
        }
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
