/*
 * Carousel page that shows each item as a PhotoView and loads the item's picture URL through
 * GlideLoader.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lc.peach.recycler.item.AdvertItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.pager.CarouselChild;
import com.zcx.helper.photo.PhotoView;

public class GalleryView extends CarouselChild<Item> {

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getView(Item item) {
        PhotoView photoView = new PhotoView(getContext());
        // Items that are not AdvertItem.PicItem keep this empty URL, so the loader gets no picture
        // address for them.
        String urlString = "";
        if(item instanceof AdvertItem.PicItem){
            urlString = ((AdvertItem.PicItem)item).picUrl;
        }
        GlideLoader.getInstance().get(getContext(), urlString, photoView);
        return photoView;
    }

}
