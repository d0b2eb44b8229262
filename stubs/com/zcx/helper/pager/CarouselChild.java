/*
 * Stand-in for the helper library's carousel, written from the app's calls: a ViewPager with one
 * page per item (getView), a row of page dots along the bottom (shown when indicatorOn() and
 * indicatorOff() name drawables; indicatorLayout and indicator may size them), and, when isPlay()
 * is true, turning to the next page every 3 seconds while it is on screen.
 */
package com.zcx.helper.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class CarouselChild<T> extends FrameLayout {

    /** Time each page stays when playing. */
    private static final long PLAY_INTERVAL = 3000;

    private final ViewPager pager;

    private final List<View> pages = new ArrayList<>();

    private final List<View> dots = new ArrayList<>();

    private LinearLayout dotRow;

    private boolean attached;

    private boolean dragging;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            }
            schedulePlay();
        }
    };

    public CarouselChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                schedulePlay();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The page of item. */
    protected abstract View getView(T item);

    /** Readies the row holding the dots; returns the view to place at the bottom. */
    protected View indicatorLayout(LinearLayout view) {
        return view;
    }

    /** Readies one dot; returns the view to add to the row. */
    protected View indicator(View view) {
        return view;
    }

    /** Drawable of the other pages' dots; 0 for no dots. */
    protected int indicatorOff() {
        return 0;
    }

    /** Drawable of the current page's dot; 0 for no dots. */
    protected int indicatorOn() {
        return 0;
    }

    /** True to turn the pages by themselves. */
    protected boolean isPlay() {
        return false;
    }

    /** Shows one page per item of list, from the first. */
    public void setItemList(List<T> list) {
        pages.clear();
        if (list != null) {
            for (T item : list) {
                pages.add(getView(item));
            }
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        buildDots();
        showDots(pager.getCurrentItem());
        schedulePlay();
    }

    /** Turns to page index. */
    public void setCurrentItem(int index) {
        if (index >= 0 && index < pages.size()) {
            pager.setCurrentItem(index, false);
            showDots(index);
        }
    }

    private void buildDots() {
        dots.clear();
        if (dotRow == null) {
            dotRow = new LinearLayout(getContext());
            dotRow.setOrientation(LinearLayout.HORIZONTAL);
            dotRow.setGravity(Gravity.CENTER);
            View row = indicatorLayout(dotRow);
            if (row.getParent() == null) {
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
        dotRow.removeAllViews();
        if (indicatorOn() == 0 || indicatorOff() == 0 || pages.size() < 2) {
            return;
        }
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        int margin = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(indicatorOff());
            View shown = indicator(dot);
            dots.add(dot);
            dotRow.addView(shown);
        }
    }

    private void showDots(int current) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setBackgroundResource(i == current ? indicatorOn() : indicatorOff());
        }
    }

    private void schedulePlay() {
        removeCallbacks(playNext);
        if (attached && !dragging && isPlay() && pages.size() > 1) {
            postDelayed(playNext, PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = pages.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() instanceof ViewGroup) {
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
