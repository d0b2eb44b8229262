/*
 * Lays out one equal-width title per adapter item in a horizontal row, with the adapter's
 * indicator stacked over it, and follows a ViewPager through the package-private callbacks that
 * MagicIndicator forwards. After each layout it measures every title's full span and centred text
 * span, hands that list to the indicator, and replays the last scroll so the indicator is placed
 * right away. Titles get onSelected or onDeselected on page select and on idle, and
 * onLeave/onEnter pairs while the offset is non-zero. setAdapter rebuilds everything; setViewPager
 * syncs to the current page and makes title clicks switch pages.
 */
package com.lc.peach.view.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 平分宽度的一排标题加一个指示器。放进 MagicIndicator，由 ViewPagerHelper 绑定 ViewPager 后跟随翻页；
 * 点标题切换到对应页。
 */
public class CommonNavigator extends FrameLayout {

    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    /**
     * Rebuilt on every onLayout, one entry per child of the title row, in child order.
     */
    private final List<IPagerIndicator.PositionData> positions = new ArrayList<>();
    private ViewPager viewPager;
    private int currentIndex;
    /**
     * lastPosition and lastOffset keep the latest scroll so onLayout can redraw the indicator at
     * the same spot.
     */
    private int lastPosition;
    private float lastOffset;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Starts in sync with the page the pager already shows, at offset 0.
        currentIndex = viewPager.getCurrentItem();
        lastPosition = currentIndex;
        lastOffset = 0;
        select(currentIndex);
    }

    private void build() {
        titleContainer.removeAllViews();
        titles.clear();
        // The old indicator is removed before the new one is added, so repeated setAdapter calls
        // do not stack indicators.
        if (indicator instanceof View) {
            removeView((View) indicator);
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            if (title instanceof View) {
                // The index is copied into a final local so each click listener keeps its own
                // page.
                final int index = i;
                View view = (View) title;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until setViewPager runs, clicks do nothing.
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                // Width 0 with weight 1 splits the row evenly: 4 titles in a 1080px row get 270px
                // each.
                titleContainer.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Reapplies the stored currentIndex to the new titles so the selection survives a rebuild.
        select(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            IPagerIndicator.PositionData data = new IPagerIndicator.PositionData();
            // Adding the row's left puts the coordinates in this frame's space, where the
            // full-size indicator draws.
            data.left = titleContainer.getLeft() + child.getLeft();
            data.right = titleContainer.getLeft() + child.getRight();
            int contentWidth = child.getWidth() - child.getPaddingLeft() - child.getPaddingRight();
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                Paint paint = text.getPaint();
                // For a TextView the content width is the smaller of the padded area and the
                // measured text. For example, 270px wide, 10px padding and 80px of text give
                // contentLeft = left + 95 and contentRight = left + 175.
                contentWidth = Math.min(contentWidth, (int) paint.measureText(text.getText().toString()));
            }
            data.contentLeft = data.left + (child.getWidth() - contentWidth) / 2;
            data.contentRight = data.contentLeft + contentWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            // Replays the last scroll so the indicator uses the new positions at once instead of
            // waiting for a swipe.
            indicator.onPageScrolled(lastPosition, lastOffset, 0);
        }
    }

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lastPosition = position;
        lastOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int total = titles.size();
        // Offset 0 means the pager has settled, and the last page has no right neighbour. At
        // position 1, offset 0.3, title 1 leaves at 0.3 and title 2 enters at 0.3.
        if (positionOffset > 0 && position + 1 < total) {
            titles.get(position).onLeave(position, total, positionOffset);
            titles.get(position + 1).onEnter(position + 1, total, positionOffset);
        }
    }

    void onPageSelected(int position) {
        currentIndex = position;
        select(position);
    }

    void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // On idle, the selection is reapplied and the indicator snaps to currentIndex at
            // offset 0, clearing any colour left from mid-swipe.
            select(currentIndex);
            lastPosition = currentIndex;
            lastOffset = 0;
            if (indicator != null) {
                indicator.onPageScrolled(currentIndex, 0, 0);
            }
        }
    }

    private void select(int index) {
        int total = titles.size();
        // Every title other than index is deselected, so an out-of-range index deselects all of
        // them.
        for (int i = 0; i < total; i++) {
            if (i == index) {
                titles.get(i).onSelected(i, total);
            } else {
                titles.get(i).onDeselected(i, total);
            }
        }
    }
}
