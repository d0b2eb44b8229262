/*
 * RecyclerView holder for a goods banner row. The constructor finds the banner image and the
 * MyJzvdStd video player once, by goods-banner ids, so adapters can bind either one without
 * repeated lookups.
 */
package com.lc.peach.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.view.MyJzvdStd;

public class VideoBannerHolder extends RecyclerView.ViewHolder {
    public ImageView bannerImg;
    public MyJzvdStd myJzvdStd;
    public VideoBannerHolder(@NonNull View itemView) {
        super(itemView);
        bannerImg=itemView.findViewById(R.id.goods_banner_img);
        myJzvdStd=itemView.findViewById(R.id.goods_jzvdStd_video);
    }
}
