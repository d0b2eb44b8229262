/*
 * Cycles a list of child views in a ViewFlipper, switching every interval milliseconds with the
 * marquee in and out animations, and reports taps with the tapped view's index. init sets the
 * timing and animations once at construction; setViews then replaces the children and starts
 * flipping.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.lc.peach.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {
    private Context mContext;
    /**
     * While false, init keeps the durations defined in the animation resources and ignores
     * animDuration.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 3000;
    private int animDuration = 500;


    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);

    }

    /**
     * A null or empty list returns early and keeps the current children. Each view is detached by
     * clearing its whole old parent, because addView rejects a view that still has a parent.
     * Flipping starts only with two or more views.
     */
    public void setViews(final List<View> views) {
        if (views == null || views.size() == 0) return;

        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the view's index in the list passed to setViews; taps are
                    // ignored while no listener is set.
                    if (null != onItemClickListener) onItemClickListener.onItemClick(position, views.get(position));
                }
            });
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (null != parent) parent.removeAllViews();
            addView(views.get(i));
        }
        if (views.size() == 1) return;
        startFlipping();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
