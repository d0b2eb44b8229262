/*
 * Feeds a banner with theme images, creating one rounded image holder per page and loading each
 * theme's file into it with a placeholder. Pages have no click handling.
 */
package com.lc.peach.adapter.basequick;

import android.content.Context;
import android.view.ViewGroup;

import com.lc.peach.R;
import com.lc.peach.adapter.viewholder.ImageHolder;
import com.lc.peach.recycler.item.ThemeBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ImageClothingAdapter extends BannerAdapter<ThemeBean, ImageHolder> {
    private Context context;

    public ImageClothingAdapter(Context context, List<ThemeBean> mDatas) {
        super(mDatas);
        this.context=context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The root of item_banner_image_view must be a RoundedImageView, or this cast throws
        // ClassCastException.
        RoundedImageView imageView = (RoundedImageView) BannerUtils.getView(parent, R.layout.item_banner_image_view);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ThemeBean data, int position, int size) {
        // The glide638_306 resource is the fallback image passed to the loader while or if the
        // address does not load.
        GlideLoader.getInstance().get(data.file,holder.imageView, R.mipmap.glide638_306);

    }

}
