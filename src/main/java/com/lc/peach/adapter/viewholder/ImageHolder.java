/*
 * RecyclerView holder whose whole row view is cast to an ImageView in the constructor; a row of
 * any other view type throws ClassCastException.
 */
package com.lc.peach.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder{
    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView=(ImageView) itemView;
    }
}
