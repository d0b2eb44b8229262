/*
 * Draws a round check mark on the canvas without any drawable; one boolean chooses between a
 * filled circle with a white tick and a grey ring. setCheck stores the flag, optionally pulses the
 * scale, and invalidates so onDraw repaints from the flag. mainColor supplies the fill color and
 * is also used by ClassilyTabView for its selected tab.
 */
package com.lc.peach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lc.peach.MyApplication;
import com.lc.peach.R;

/**
 * 圆形勾选框：选中时为主题色实心圆加白色对勾，未选中为灰色圆圈。
 * 本身不响应点击，由外层的点击区域调用 setCheck 切换。
 */
public class CheckView extends View {

    private boolean check;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        setCheck(check, true);
    }

    /**
     * @param check   是否选中
     * @param animate 是否带一点缩放的过渡（列表刷新时传 false 直接显示）
     */
    public void setCheck(boolean check, boolean animate) {
        boolean changed = this.check != check;
        this.check = check;
        // The pulse runs only on a real change, so setting the same value again just redraws.
        if (changed && animate) {
            setScaleX(0.8f);
            setScaleY(0.8f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for 20 dp plus padding, and resolveSize lets an exact or smaller parent
        // size win; at density 3 this is 60 px before padding.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The radius fits the smaller padded side. The stroke is an eighth of the radius but at
        // least 1 px, so r=30 gives 3.75.
        float r = Math.min(w, h) / 2f;
        float stroke = Math.max(1f, r / 8f);
        if (check) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mainColor(getContext()));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setColor(Color.WHITE);
            tick.reset();
            // The tick's points are fractions of the radius so it scales with the view: it runs
            // from left of center down below center, then up to the right.
            tick.moveTo(cx - r * 0.45f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.parseColor("#bbbbbb"));
            // Shrinking the ring by half the stroke keeps the line inside the circle the checked
            // state fills.
            canvas.drawCircle(cx, cy, r - stroke / 2f, paint);
        }
    }

    /**
     * 后台配置的主题色，没有时用 main_color
     */
    static int mainColor(Context context) {
        // Preferences may be null. Empty text, or text Color.parseColor rejects, falls back to the
        // resource color.
        String color = MyApplication.basePreferences == null ? null : MyApplication.basePreferences.getMainTextColorString();
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // 配置的颜色格式不对时用默认色
            }
        }
        return context.getResources().getColor(R.color.main_color);
    }
}
