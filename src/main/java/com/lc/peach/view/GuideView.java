/*
 * Swipeable onboarding pager. Pages are inflated in order by addLayoutId and served by an inner
 * adapter straight from the shared pages list. The guide finishes either by a tap on the current
 * last page or by a drag on the last page that cannot move because there is no next page. A
 * page-change listener tracks drag state across scroll callbacks to detect that case, and end()
 * reports the finish to the listener at most once.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zcx.helper.pager.Guide;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：每个布局一页，左右滑动翻页；在最后一页点击或继续向左滑时结束引导。
 */
public class GuideView extends ViewPager {

    /**
     * Every page view in display order; both the adapter and the scroll-state logic read this
     * list.
     */
    private final List<View> pages = new ArrayList<>();
    private Guide.OnEndListener onEndListener;
    /**
     * Keeps end() to a single call, even when both a tap and a swipe end the guide.
     */
    private boolean ended;
    /** 最后一页上开始拖动后是否真的移动过 */
    private boolean draggingOnLast;
    /**
     * Set in onPageScrolled; stays false when a leftward drag on the last page has nowhere to go.
     */
    private boolean movedOnLast;

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new GuideAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any nonzero pixel offset during that drag means the pager really moved, for
                // example dragging right back toward the previous page.
                if (draggingOnLast && positionOffsetPixels != 0) {
                    movedOnLast = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Checked at each state change; the empty check keeps a pager with no pages from
                // counting page 0 as the last.
                boolean onLast = !pages.isEmpty() && getCurrentItem() == pages.size() - 1;
                if (state == SCROLL_STATE_DRAGGING) {
                    // Remember where this drag began and clear the movement flag for the new
                    // gesture.
                    draggingOnLast = onLast;
                    movedOnLast = false;
                } else if (state == SCROLL_STATE_IDLE) {
                    // 在最后一页向左拖却没有下一页可去：结束
                    if (draggingOnLast && onLast && !movedOnLast) {
                        end();
                    }
                    // Reset at idle so the next gesture starts clean.
                    draggingOnLast = false;
                }
            }
        });
    }

    /**
     * 按顺序加入引导页的布局
     */
    public void addLayoutId(int... layoutIds) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int layoutId : layoutIds) {
            // Passing this as root gives the page pager layout params while attachToRoot false
            // leaves adding it to the adapter.
            View page = inflater.inflate(layoutId, this, false);
            pages.add(page);
        }
        // Walks every page, not just the new ones, because repeated calls move the last page; the
        // previous last page loses its tap-to-end listener and only the current last one keeps it.
        for (int i = 0; i < pages.size(); i++) {
            View page = pages.get(i);
            if (i == pages.size() - 1) {
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        end();
                    }
                });
            } else {
                page.setOnClickListener(null);
                page.setClickable(false);
            }
        }
        // Tells the pager the page count changed so it builds the new pages.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnEndListener(Guide.OnEndListener onEndListener) {
        this.onEndListener = onEndListener;
    }

    private void end() {
        if (ended) {
            return;
        }
        ended = true;
        if (onEndListener != null) {
            onEndListener.onEnd();
        }
    }

    /**
     * Adapter whose page objects are the page views themselves, so isViewFromObject is a plain
     * identity check.
     */
    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            // A view can have only one parent, and addView throws if the page is still attached
            // elsewhere, so it is detached first.
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
