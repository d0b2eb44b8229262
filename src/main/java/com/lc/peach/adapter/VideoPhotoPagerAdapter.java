/*
 * Shows a swipeable list of pictures, where the first page can instead hold a video player when
 * the first item has a video address. The pager asks for pages through instantiateItem, which
 * inflates a layout containing both a player and a zoomable photo view and hides whichever one is
 * not used. The player from that video page is kept in a field so the hosting screen can reach it
 * through getPlayer. Tapping a picture closes the hosting activity.
 */
package com.lc.peach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lc.peach.R;
import com.lc.peach.activity.BaseActivity;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.MyJzvdStd;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class VideoPhotoPagerAdapter extends PagerAdapter {
    /**
     * Backing items for the pages; the page count is the list size.
     */
    private List<AdvertItem.PicItem> mlist;
    private Context mContext;

    /**
     * Returns the player from the video page; it is null until that page has been built.
     */
    public MyJzvdStd getPlayer() {
        return jzvdStd;
    }

    /**
     * Assigned only when page 0 is built with a video address, and kept after that page is
     * destroyed.
     */
    private MyJzvdStd jzvdStd;

    public VideoPhotoPagerAdapter(List<AdvertItem.PicItem> list, Context mContext) {
        mlist = list;
        this.mContext = mContext;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent because the container adds it below.
        View view = View.inflate(mContext, R.layout.vider_item_photo, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        MyJzvdStd player = view.findViewById(R.id.jz_video);
        PhotoView imageView = view.findViewById(R.id.img_photo);
        // The first page plays the video when one is set; all other pages show pictures
        if (position == 0 && !TextUtil.isNull(mlist.get(0).videoUrl)) {
            jzvdStd = player;
            imageView.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
            // These are static flags on the player class, so they affect every player instance,
            // not only this page.
            MyJzvdStd.SAVE_PROGRESS = false;
            MyJzvdStd.TOOL_BAR_EXIST = false;
            //数据
            jzvdStd.setUp(mlist.get(0).videoUrl, "", 0);
            MyJzvdStd.setVideoImageDisplayType(MyJzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            // The poster shows the app logo rather than a frame taken from the video.
            Glide.with(mContext).load(R.mipmap.app_logo).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).into(jzvdStd.posterImageView);


        } else {
            // If page 0 plays a video, the picUrl of the first item is never loaded.
            player.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(mContext, mlist.get(position).picUrl, imageView);
            // The cast requires the adapter's context to be a BaseActivity, or tapping throws
            // ClassCastException.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ((BaseActivity) mContext).finish();
                }
            });
        }
        container.addView(view);

        // The inflated view itself is the page key, which is why isViewFromObject compares by
        // identity.
        return view;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
