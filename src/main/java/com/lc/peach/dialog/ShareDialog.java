/*
 * Builds a product poster from an image URL, title and price in the inherited poster views. The
 * link item copies the URL; the two other items share the poster as a bitmap.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;

import com.lc.peach.entity.ShareItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分享：海报显示商品图、商品名和价格，可分享到微信或复制商品链接。
 */
public class ShareDialog extends BaseShareDialog {

    private final String url;

    public ShareDialog(Context context, String url, String imageUrl, String title, String price) {
        super(context, items());
        this.url = url;
        poster.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(context, imageUrl, posterImage);
        posterTitle.setText(title);
        // The price is shown as given with a "¥" prefix.
        posterText.setText("¥" + price);
    }

    private static List<ShareItem> items() {
        List<ShareItem> items = new ArrayList<>();
        items.add(ShareItem.WXHY);
        items.add(ShareItem.WXPYQ);
        items.add(ShareItem.HZLJ);
        return items;
    }

    @Override
    protected void onShare(ShareItem item) {
        if (item == ShareItem.HZLJ) {
            copyLink(url);
        } else {
            // The bitmap is taken from the poster at the moment of sharing, so it includes
            // whatever image has loaded by then.
            shareImage(item, posterBitmap());
        }
    }
}
