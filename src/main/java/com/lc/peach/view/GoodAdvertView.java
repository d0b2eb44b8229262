/*
 * Carousel of advert pictures. Each PicItem is inflated into a scaled item layout with an image
 * and a play button, and taps on either one report the item's position through an optional
 * callback. The indicator overrides set the size, spacing and drawables of the page dots.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lc.peach.R;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.pager.CarouselChild;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodAdvertView extends CarouselChild<AdvertItem.PicItem>{


    /**
     * Holds the constructor's context; getView itself uses getContext().
     */
    public Context context;

    public void setOnItemClickCallBack(onItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Optional listener; both click handlers check it for null before calling it.
     */
    public onItemClickCallBack onItemClickCallBack;

    public interface onItemClickCallBack {
        void onItemClick(int position);
    }

    public GoodAdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected View getView(final AdvertItem.PicItem picBean) {
        View view = View.inflate(getContext(), R.layout.item_advertview, null);
        // Applies the screen-scaling helper to the inflated item before its children are read.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        ImageView picIv = view.findViewById(R.id.item_goodadvert_iv);
        ImageView playIv = view.findViewById(R.id.item_goodadvert_play);
        // The play button shows only on the first item, and only when it has a video URL.
        if (picBean.position == 0&&!TextUtil.isNull(picBean.videoUrl)) {
            playIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the button keeps its space in the layout.
            playIv.setVisibility(View.INVISIBLE);
        }
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickCallBack!=null){
                    // The button and the picture report the same position, so the callback cannot
                    // tell which one was tapped.
                    onItemClickCallBack.onItemClick(picBean.position);
                }
            }
        });
        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickCallBack!=null){
                    onItemClickCallBack.onItemClick(picBean.position);
                }
            }
        });
        GlideLoader.getInstance().get(getContext(), picBean.picUrl, picIv);
        return view;
    }

    @Override
    protected View indicatorLayout(LinearLayout view) {
        view.setGravity(Gravity.CENTER);
        // Centres the dot strip and pads it by 15 scaled units on every side.
        ScaleScreenHelperFactory.getInstance().loadViewPadding(view, 15, 15, 15, 15);
        return view;
    }

    @Override
    protected View indicator(View view) {
        // Each dot is 10 by 10 in scaled units, with 5 units of margin on the left and right.
        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(view, 10, 10);
        ScaleScreenHelperFactory.getInstance().loadViewMargin(view, 5, 0, 5, 0);
        return view;
    }

    @Override
    protected int indicatorOff() {
        return R.drawable.shape_gray_circular;
    }

    @Override
    protected int indicatorOn() {
        // Drawable for the dot of the current page; indicatorOff gives the other dots.
        return R.drawable.shape_yellow_circular;
    }

    @Override
    protected boolean isPlay() {
        return true;
    }
}
