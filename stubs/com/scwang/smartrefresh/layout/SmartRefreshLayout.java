/*
 * Stand-in for SmartRefreshLayout 1.x (pull-to-refresh layout), written from the app's calls. A
 * ViewGroup around one content view (a list or scroll view in the layouts): pulling the content
 * down past the header's height and releasing starts a refresh, pulling it up past the footer's
 * height (or scrolling it to its end) starts a load-more. Either calls the listeners set on it and
 * shows the header or footer until the app calls finishRefresh() / finishLoadMore(). The header and
 * footer come from the creators MyApplication sets (ClassicsHeader / ClassicsFooter otherwise).
 * Load-more runs only while it is enabled, a listener handles it and no "no more data" was said;
 * a refresh clears "no more data".
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** Share of the finger's travel that moves the content. */
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean partsAdded;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean noMoreData;

    private int headerHeight;
    private int footerHeight;
    private float headerMaxDragRate = 2.5f;
    private final float footerMaxDragRate = 2f;

    private int state = STATE_NONE;
    /** How far the content is moved: down (&gt; 0, header shown) or up (&lt; 0, footer shown). */
    private int spinner;

    private final int touchSlop;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean draggingDown;

    private int lastContentOffset;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkScrolledToEnd();
        }
    };
    private RecyclerView watchedList;
    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkScrolledToEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(50);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    // ---------------------------------------------------------------- settings

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Lets the content be pulled even where neither refresh nor load-more may start. */
    public void setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
    }

    /**
     * Kept for the app's call: this layout has no fling bounce to turn on or off, so the setting
     * changes nothing.
     */
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    /** Header height in dp. */
    public void setHeaderHeight(float heightDp) {
        headerHeight = dp(heightDp);
        requestLayout();
    }

    /** How far the header may be pulled, as a multiple of its height. */
    public void setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = Math.max(1f, rate);
    }

    // ---------------------------------------------------------------- actions

    /** Starts a refresh as if the user had pulled; false when refresh is off or one is running. */
    public boolean autoRefresh() {
        if (!enableRefresh || state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        // Calls the listeners at once with the header already open, whereas the library first
        // animates the header open and starts the refresh only after that.
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            if (header != null) {
                header.onFinish();
            }
            // The header is closed in the same step that shows its finished text, so that text is
            // never seen; the library keeps the header on its finished text for a short while
            // before it closes.
            moveSpinner(0);
        }
    }

    public void finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            if (footer != null) {
                footer.onFinish();
            }
            // As with finishRefresh(), the footer closes at once instead of staying on its
            // finished text for a moment as it does in the library.
            moveSpinner(0);
        }
        rememberContentOffset();
    }

    /** Ends a load-more and keeps load-more from starting again until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (footer != null) {
            footer.setNoMoreData(true);
        }
        finishLoadMore();
    }

    private void startRefresh() {
        ensureParts();
        state = STATE_REFRESHING;
        if (noMoreData) {
            noMoreData = false;
            footer.setNoMoreData(false);
        }
        header.onRefreshing();
        moveSpinner(headerHeight);
        // State is set before the listeners run: they may call finishRefresh() at once.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        ensureParts();
        state = STATE_LOADING;
        footer.onLoading();
        moveSpinner(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    private boolean hasLoadMoreListener() {
        return loadMoreListener != null || multiPurposeListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && hasLoadMoreListener();
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
        rememberContentOffset();
        // A list content reports its own scrolling; any other content is watched through the
        // window's scroll notifications.
        View content = content();
        if (content instanceof RecyclerView) {
            watchedList = (RecyclerView) content;
            watchedList.addOnScrollListener(listWatcher);
        } else {
            getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (watchedList != null) {
            watchedList.removeOnScrollListener(listWatcher);
            watchedList = null;
        } else {
            getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        }
        super.onDetachedFromWindow();
    }

    /** Takes a header and footer from the children, else from the creators. */
    private void ensureParts() {
        if (partsAdded) {
            return;
        }
        partsAdded = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            }
        }
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : null;
            if (header == null) {
                header = new ClassicsHeader(getContext());
            }
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : null;
            if (footer == null) {
                footer = new ClassicsFooter(getContext());
            }
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean isPart(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isPart(child) && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isPart(child) || child.getVisibility() == GONE) {
                continue;
            }
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            Rect m = margins(child);
            width = Math.max(width, child.getMeasuredWidth() + m.left + m.right);
            height = Math.max(height, child.getMeasuredHeight() + m.top + m.bottom);
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        int measuredWidth = resolveSize(width, widthMeasureSpec);
        int measuredHeight = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        int innerWidth = Math.max(0, measuredWidth - getPaddingLeft() - getPaddingRight());
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            footer.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isPart(child) || child.getVisibility() == GONE) {
                continue;
            }
            Rect m = margins(child);
            int childLeft = left + m.left;
            int childTop = top + m.top + spinner;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            contentBottom = Math.max(contentBottom, top + m.top + child.getMeasuredHeight() + m.bottom);
        }
        if (header != null) {
            View view = header.getView();
            view.layout(left, top + spinner - view.getMeasuredHeight(), left + view.getMeasuredWidth(), top + spinner);
        }
        if (footer != null) {
            View view = footer.getView();
            view.layout(left, contentBottom + spinner, left + view.getMeasuredWidth(), contentBottom + spinner + view.getMeasuredHeight());
        }
    }

    private static Rect margins(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) p;
            return new Rect(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        }
        return new Rect();
    }

    /** Moves the content, header and footer to the given spinner at once. */
    private void moveSpinner(int value) {
        // Every move jumps in a single step, including the spring-back after a release and the
        // closing after a finish; the library animates these moves.
        int delta = value - spinner;
        spinner = value;
        if (delta != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(delta);
            }
            invalidate();
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    // ---------------------------------------------------------------- touch

    private boolean canDragDown(View content) {
        return state == STATE_NONE && (enableRefresh || enableOverScrollDrag)
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canDragUp(View content) {
        return state == STATE_NONE && ((enableLoadMore && hasLoadMoreListener()) || enableOverScrollDrag)
                && (content == null || !content.canScrollVertically(1));
    }

    private void startDragIfNeeded(float y) {
        float dy = y - downY;
        View content = content();
        if (dy > touchSlop && canDragDown(content)) {
            dragging = true;
            draggingDown = true;
            dragStartY = downY + touchSlop;
            state = STATE_PULL_DOWN;
        } else if (dy < -touchSlop && canDragUp(content)) {
            dragging = true;
            draggingDown = false;
            dragStartY = downY - touchSlop;
            state = STATE_PULL_UP;
        }
        if (dragging) {
            ensureParts();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Drags are noticed only by intercepting touches. The library also follows nested scrolling
     * from its content, and that plays no part here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(ev.getY());
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(ev.getY());
                }
                if (dragging) {
                    dragTo(ev.getY() - dragStartY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    release(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(false);
                }
                return true;
            default:
                return true;
        }
    }

    private void dragTo(float distance) {
        // The content follows half the finger's travel in a straight line and stops dead at the
        // drag limit, whereas the library slows the pull on a resistance curve as it nears that
        // limit.
        int moved = (int) (distance * DRAG_RATE);
        if (draggingDown) {
            moved = Math.max(0, Math.min(moved, (int) (headerHeight * headerMaxDragRate)));
            header.onPulling(enableRefresh && moved >= headerHeight);
        } else {
            moved = Math.min(0, Math.max(moved, -(int) (footerHeight * footerMaxDragRate)));
            footer.onPulling(canLoadMore() && -moved >= footerHeight);
        }
        moveSpinner(moved);
    }

    /** Finger lifted (trigger true) or gesture cancelled: start the action or spring back. */
    private void release(boolean trigger) {
        if (draggingDown) {
            if (trigger && enableRefresh && spinner >= headerHeight) {
                startRefresh();
                return;
            }
        } else if (trigger && canLoadMore() && -spinner >= footerHeight) {
            startLoadMore();
            return;
        }
        state = STATE_NONE;
        moveSpinner(0);
    }

    // ---------------------------------------------------------------- scrolled to the end

    private static int contentOffset(View content) {
        return content instanceof RecyclerView ? ((RecyclerView) content).computeVerticalScrollOffset() : content.getScrollY();
    }

    private void rememberContentOffset() {
        View content = content();
        lastContentOffset = content == null ? 0 : contentOffset(content);
    }

    /** Scrolling the content down to its end starts a load-more, as pulling it up would. */
    private void checkScrolledToEnd() {
        View content = content();
        if (content == null || dragging || state != STATE_NONE) {
            return;
        }
        int offset = contentOffset(content);
        int previous = lastContentOffset;
        lastContentOffset = offset;
        if (offset > previous && canLoadMore() && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Layout parameters of the layout's children (margins honoured). */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
