/*
 * Feeds the home banner with network images and opens a different screen when a page is tapped,
 * chosen by the item's type. Holders are built from a rounded image layout, and each bind loads
 * the image and replaces the click listener. The item's content field is passed on as the target's
 * key in every branch.
 */
package com.lc.peach.adapter.basequick;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.adapter.viewholder.ImageHolder;
import com.lc.peach.entity.HomeBannerDataItem;
import com.lc.peach.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<HomeBannerDataItem, ImageHolder> {
    private Context context;

    public ImageNetAdapter(Context context, List<HomeBannerDataItem> mDatas) {
        super(mDatas);
        this.context=context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout root must be a RoundedImageView for this cast to succeed.
        RoundedImageView imageView = (RoundedImageView) BannerUtils.getView(parent, R.layout.item_banner_image_view);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBannerDataItem data, int position, int size) {
        GlideLoader.getInstance().get(data.file,holder.imageView, R.mipmap.glide638_306);
        // The listener is set again on each bind because holders are reused across pages, so it
        // must capture the current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated quick taps are dropped here, so one tap opens at most one screen.
                if(Utils.notFastClick()){
                    // 0: web page, 1: goods details, 2: shop
                    switch (data.type){
                        case 0:
                            // For a web page, title and content are both handed to the web screen.
                            WebActivity.startActivitys(context,data.title,data.content);
                            break;
                        case 1:
                            GoodDeatilsActivity.StartActivity(context,data.content);
                            break;
                        case 2:
                            // The shop screen receives content under the integral_order_id extra;
                            // any type other than 0, 1 or 2 does nothing.
                            context.startActivity(new Intent(context,NewShopActivity.class).putExtra("integral_order_id",data.content));
                            break;
                    }
                }

            }
        });
    }
}
