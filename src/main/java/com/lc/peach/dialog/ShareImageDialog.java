/*
 * Shows a ready-made image in the poster area with the title and price hidden. The image loads
 * asynchronously through Glide into the image field. Sharing to a chat target passes that bitmap
 * to shareImage, while the download item is handed to a ShareDownListener and closes the dialog.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.peach.entity.ShareItem;

/**
 * 分享一张现成的图片（如邀请海报）：微信好友、朋友圈，或保存到本地（交给 ShareDownListener 申请权限后下载）。
 */
public class ShareImageDialog extends BaseShareDialog {

    /**
     * Stays null until the Glide load finishes, and a share made before that passes null to
     * shareImage.
     */
    private Bitmap image;
    private ShareDownListener shareDownListener;

    public ShareImageDialog(Context context, String url) {
        super(context, ShareItem.GetList(false));
        poster.setVisibility(View.VISIBLE);
        posterTitle.setVisibility(View.GONE);
        posterText.setVisibility(View.GONE);
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                image = resource;
                posterImage.setImageBitmap(resource);
            }
        });
    }

    public void setShareDownListener(ShareDownListener shareDownListener) {
        this.shareDownListener = shareDownListener;
    }

    @Override
    protected void onShare(ShareItem item) {
        // Only the download choice closes the dialog here, whether or not a listener is set.
        if (item == ShareItem.DOWN) {
            if (shareDownListener != null) {
                shareDownListener.OnDown();
            }
            dismiss();
        } else {
            shareImage(item, image);
        }
    }

    public interface ShareDownListener {
        void OnDown();
    }
}
