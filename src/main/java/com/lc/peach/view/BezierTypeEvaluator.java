/*
 * Maps an animation fraction t to a point on a quadratic Bézier curve, (1−t)²·start +
 * 2t(1−t)·control + t²·end, with the control point fixed when the evaluator is built.
 */
package com.lc.peach.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 二阶贝塞尔曲线的估值器：起点、终点由动画给出，控制点在构造时给出。
 */
public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private final PointF controlP;

    public BezierTypeEvaluator(PointF controlP) {
        this.controlP = controlP;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        float u = 1 - t;
        PointF point = new PointF();
        // At t=0 the result is exactly the start, and at t=1 exactly the end; each call returns a
        // new PointF.
        point.x = u * u * startValue.x + 2 * t * u * controlP.x + t * t * endValue.x;
        point.y = u * u * startValue.y + 2 * t * u * controlP.y + t * t * endValue.y;
        return point;
    }
}
