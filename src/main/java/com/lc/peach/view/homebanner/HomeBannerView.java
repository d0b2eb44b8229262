/*
 * Shows a horizontal ViewPager in which the current page sits between two 30dp side paddings, so
 * the neighbouring pages peek in, optionally shrinks those neighbours vertically, and advances one
 * page every three seconds. setPages builds the adapter, asking the creator for a fresh holder
 * each time a page is instantiated, and records the page count that the auto-advance relies on.
 * The loop runs on a main-thread handler. setPages, setIsCanAutoLoop and attaching each remove any
 * pending post before scheduling, so at most one is queued, and detaching removes it.
 */
package com.lc.peach.view.homebanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片式轮播：当前页居中，左右露出相邻页的边（可缩小），默认每 3 秒自动翻到下一页。
 */
public class HomeBannerView extends FrameLayout {

    private static final long LOOP_DELAY = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Advancing needs both this flag and count > 1, so with zero or one page nothing is ever
     * posted.
     */
    private boolean canAutoLoop = true;
    /**
     * Copied from the list size when setPages runs; the loop uses this snapshot, not the adapter's
     * live count.
     */
    private int count;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (canAutoLoop && count > 1) {
                // The modulo wraps the last page back to 0: with 4 pages, item 3 goes to item 0,
                // animated. The runnable reposts itself, so one post keeps it going until
                // removeCallbacks.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, LOOP_DELAY);
            }
        }
    };

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Clipping is off on both the pager and this frame so neighbouring pages can draw into the
        // padding area.
        viewPager.setClipChildren(false);
        setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param datas      每页的数据
     * @param creator    建每页视图的 holder
     * @param pageMargin 相邻页之间的间距（dp）
     * @param scaleSides 相邻页是否缩小显示
     * @param extras     与 datas 同位置对应的附加数据，交给 holder 的 onBind，可为 null
     */
    public <T> void setPages(final List<T> datas, final MYHolderCreator<? extends MYViewHolder<T>> creator,
                             int pageMargin, final boolean scaleSides, final List<?> extras) {
        // A null list is treated as empty, giving count 0 and no loop.
        final List<T> pages = datas == null ? new ArrayList<T>() : datas;
        count = pages.size();
        float density = getResources().getDisplayMetrics().density;
        // 30dp on each side, for example 90px at density 3.
        int side = (int) (30 * density);
        viewPager.setPadding(side, 0, side, 0);
        // Without this, pages would be cut at the padding edge and the neighbours would not show.
        viewPager.setClipToPadding(false);
        // pageMargin arrives in dp and is converted, for example 10 at density 2 gives 20px.
        viewPager.setPageMargin((int) (pageMargin * density));
        viewPager.setAdapter(new PagerAdapter() {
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
                MYViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                // When extras is null or shorter than datas, the missing positions get a null
                // extra.
                Object extra = extras != null && position < extras.size() ? extras.get(position) : null;
                holder.onBind(container.getContext(), position, pages.get(position), extra);
                // The returned view is the key object: isViewFromObject compares identity and
                // destroyItem casts it back to remove it.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setPageTransformer(false, scaleSides ? new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // position 相对于左边的 padding，居中页为 0
                float offset = position - (float) viewPager.getPaddingLeft() / Math.max(1, viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight());
                // Shrinks by at most 10%: |offset| 0.5 gives 0.95, and 1 or more gives 0.9. Only
                // the height is scaled.
                float scale = 1f - Math.min(1f, Math.abs(offset)) * 0.1f;
                page.setScaleY(scale);
            }
        } : null);
        // Rescheduled after the adapter change so the first delay counts from the new pages.
        restartLoop();
    }

    public void setIsCanAutoLoop(boolean canAutoLoop) {
        this.canAutoLoop = canAutoLoop;
        restartLoop();
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    private void restartLoop() {
        handler.removeCallbacks(loop);
        // While not attached nothing is posted; onAttachedToWindow schedules it later.
        if (canAutoLoop && count > 1 && isAttachedToWindow()) {
            handler.postDelayed(loop, LOOP_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(loop);
    }
}
