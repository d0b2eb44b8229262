/*
 * RecyclerView holder for a store banner row. The constructor looks up the banner image and the
 * MyJzvdStd video view once, by store-banner ids, so binding code can show either one without
 * repeated lookups.
 */
package com.lc.peach.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.view.MyJzvdStd;

public class StoreBannerHolder extends RecyclerView.ViewHolder {
    public ImageView bannerImg;
    public MyJzvdStd myJzvdStd;
    public StoreBannerHolder(@NonNull View itemView) {
        super(itemView);
        bannerImg=itemView.findViewById(R.id.store_banner_img);
        myJzvdStd=itemView.findViewById(R.id.store_jzvdStd_video);
    }
}
