/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), written from the app's calls: a
 * row that the user swipes left to reveal actions behind it. Its first child is the view behind
 * (held at the right edge), its second child the main view on top; with one child there is
 * nothing to reveal. Releasing past half the hidden view's width (or flinging left) opens it,
 * otherwise it springs back. The SwipeListener hears onSlide while it moves and onOpened /
 * onClosed when it settles.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    private final ViewDragHelper dragHelper;
    private SwipeListener swipeListener;
    private boolean open;
    private boolean reportedOpen;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes the library reads, such as dragEdge, mode and flingVelocity, are ignored
     * in this stub, so the view behind always sits at the right edge and the row opens by swiping
     * left, whereas the library lets the layout choose the drag edge and defaults to the left one.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    /** Closes the row, sliding back when animation is true. */
    public void close(boolean animation) {
        open = false;
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation && ViewCompat.isLaidOut(this)) {
            if (dragHelper.smoothSlideViewTo(main, closedLeft(), main.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
                return;
            }
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(closedLeft() - main.getLeft());
            reportSlide(main.getLeft());
        }
        reportSettled(main.getLeft());
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    private int revealWidth() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getWidth();
    }

    private int openLeft() {
        return closedLeft() - revealWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        View secondary = secondaryView();
        if (secondary != null) {
            int right = getWidth() - getPaddingRight();
            secondary.layout(right - secondary.getMeasuredWidth(), top, right, top + secondary.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null) {
            int left = open ? openLeft() : closedLeft();
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return secondaryView() != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (secondaryView() == null) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void reportSlide(int left) {
        int range = revealWidth();
        if (swipeListener != null && range > 0) {
            swipeListener.onSlide(this, (closedLeft() - left) / (float) range);
        }
    }

    private void reportSettled(int left) {
        boolean nowOpen = revealWidth() > 0 && left == openLeft();
        open = nowOpen;
        if (nowOpen != reportedOpen) {
            reportedOpen = nowOpen;
            if (swipeListener != null) {
                if (nowOpen) {
                    swipeListener.onOpened(this);
                } else {
                    swipeListener.onClosed(this);
                }
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView() && revealWidth() > 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return revealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(openLeft(), Math.min(closedLeft(), left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            reportSlide(left);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // In this stub, a leftward fling opens the row at any speed and a rightward fling
            // closes it at any speed, whereas the library counts a fling only at or above its
            // minimum fling velocity.
            boolean toOpen = xvel < 0 || (xvel == 0 && closedLeft() - releasedChild.getLeft() > revealWidth() / 2);
            open = toOpen;
            dragHelper.settleCapturedViewAt(toOpen ? openLeft() : closedLeft(), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View main = mainView();
            if (state == ViewDragHelper.STATE_IDLE && main != null) {
                reportSettled(main.getLeft());
            }
        }
    }

    /** Told as the row slides, opens and closes. */
    public interface SwipeListener {

        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        /** slideOffset runs from 0 (closed) to 1 (open). */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }
}
