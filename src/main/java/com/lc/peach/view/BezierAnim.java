/*
 * Draws a copy of a product image flying along a quadratic curve from the tapped image to the cart
 * icon while shrinking, then pulses the cart and its badge. All positions are converted into this
 * layout's coordinates because the flying copy is its child. The flight uses a path animator
 * driven by BezierTypeEvaluator together with two scale animators in one 600 ms set. The end
 * listener removes the copy and starts a separate 300 ms pulse.
 */
package com.lc.peach.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 加入购物车动画的浮层：把商品图的副本沿贝塞尔曲线飞向购物车图标，到达后购物车和角标弹一下。
 * 布局里它盖在列表之上，自身不拦截点击。
 */
public class BezierAnim extends FrameLayout {

    public BezierAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A non-clickable layout does not consume touches, so the list under this overlay still
        // receives them.
        setClickable(false);
    }

    /**
     * @param view      被点击的商品图（起点）
     * @param carImage  购物车图标（终点）
     * @param image     要复制飞出的图片
     * @param carNumber 购物车数量角标
     * @param car       购物车按钮整体
     * @param type      列表样式："1" 单列，其他为双列（双列的商品图大，副本从一半大小起飞）
     */
    public void startCartAnim(View view, ImageView carImage, ImageView image, final TextView carNumber, final View car, String type) {
        // Without start, end or image there is nothing to fly; car and carNumber may be null and
        // are checked later.
        if (view == null || carImage == null || image == null) {
            return;
        }
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        int[] selfLocation = new int[2];
        view.getLocationInWindow(startLocation);
        carImage.getLocationInWindow(endLocation);
        // setX and setY on a child are relative to this parent, so this layout's own window
        // position is subtracted from both ends.
        getLocationInWindow(selfLocation);

        // For example, an item at (40, 900), a cart at (980, 1800) and this view at (0, 200) give
        // start (40, 700) and end (980, 1600).
        PointF startP = new PointF(startLocation[0] - selfLocation[0], startLocation[1] - selfLocation[1]);
        PointF endP = new PointF(endLocation[0] - selfLocation[0], endLocation[1] - selfLocation[1]);
        // The control point takes the cart's x and the item's y, so the path bends toward the
        // cart's column. With the numbers above, t=0.5 gives x = 0.25·40 + 0.5·980 + 0.25·980 =
        // 745 and y = 0.25·700 + 0.5·700 + 0.25·1600 = 925.
        PointF controlP = new PointF(endP.x, startP.y);

        // The copy shrinks from startScale to 0.1; only type "1" starts it at full size.
        float startScale = "1".equals(type) ? 1f : 0.5f;
        // The copy takes the tapped view's size; before layout that size is 0, and WRAP_CONTENT
        // lets the drawable decide instead.
        int width = view.getWidth() > 0 ? view.getWidth() : LayoutParams.WRAP_CONTENT;
        int height = view.getHeight() > 0 ? view.getHeight() : LayoutParams.WRAP_CONTENT;

        final ImageView flying = new ImageView(getContext());
        flying.setImageDrawable(image.getDrawable());
        addView(flying, new LayoutParams(width, height));
        flying.setX(startP.x);
        flying.setY(startP.y);

        // The animator feeds fractions to the evaluator, and the update listener moves the copy to
        // each resulting point.
        ValueAnimator path = ValueAnimator.ofObject(new BezierTypeEvaluator(controlP), startP, endP);
        path.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                flying.setX(pointF.x);
                flying.setY(pointF.y);
            }
        });
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flying, "scaleX", startScale, 0.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flying, "scaleY", startScale, 0.1f);
        // The accelerating scale keeps the copy large early and shrinks it fastest near the cart.
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet flight = new AnimatorSet();
        flight.playTogether(path, scaleX, scaleY);
        // The set's duration overrides each child's, so the path and both scales share 600 ms.
        flight.setDuration(600);
        flight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed first so it does not linger. The pulse targets car when
                // present and the badge otherwise, and it is skipped when both are null.
                removeView(flying);
                AnimatorSet pulse = new AnimatorSet();
                View target = car != null ? car : carNumber;
                if (target == null) {
                    return;
                }
                AnimatorSet.Builder builder = pulse.play(ObjectAnimator.ofFloat(target, "scaleX", 0.6f, 1f));
                builder.with(ObjectAnimator.ofFloat(target, "scaleY", 0.6f, 1f));
                // The badge gets its own pulse only when it is not already the target, so it is
                // not animated twice.
                if (carNumber != null && carNumber != target) {
                    builder.with(ObjectAnimator.ofFloat(carNumber, "scaleX", 0.6f, 1f));
                    builder.with(ObjectAnimator.ofFloat(carNumber, "scaleY", 0.6f, 1f));
                }
                pulse.setDuration(300);
                pulse.start();
            }
        });
        flight.start();
    }
}
