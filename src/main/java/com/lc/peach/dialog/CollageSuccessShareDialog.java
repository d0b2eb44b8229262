/*
 * Builds a share sheet with a visible poster showing the product image, the name and an invite
 * text whose wording depends on whether the share is for a bargain or a group buy. The url is kept
 * for the link option, while the other options share a bitmap taken from the poster.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;

import com.lc.peach.entity.ShareItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友帮忙砍价、拼团的分享：海报显示商品图、商品名和邀请语，可分享到微信或复制链接。
 */
public class CollageSuccessShareDialog extends BaseShareDialog {

    private final String url;

    /**
     * @param url       分享的链接
     * @param imageUrl  商品图
     * @param text      邀请语
     * @param title     商品名
     * @param type      "2" 为砍价（说明里显示已帮砍人数和当前价），其他为拼团
     * @param number    已参与的人数
     * @param price     当前价格
     */
    public CollageSuccessShareDialog(Context context, String url, String imageUrl, String text, String title,
                                     String type, String number, String price) {
        super(context, items());
        this.url = url;
        poster.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(context, imageUrl, posterImage);
        posterTitle.setText(title);
        // Any type other than "2", including null, uses the group-buy wording; for example number
        // "3" and price "9.90" give "已有3人参团，拼团价 ¥9.90" on the second line.
        if ("2".equals(type)) {
            posterText.setText(text + "\n已有" + number + "位好友帮砍，当前价 ¥" + price);
        } else {
            posterText.setText(text + "\n已有" + number + "人参团，拼团价 ¥" + price);
        }
    }

    /**
     * Static because it runs as an argument to the super constructor, before the instance exists;
     * the three items are added in this order.
     */
    private static List<ShareItem> items() {
        List<ShareItem> items = new ArrayList<>();
        items.add(ShareItem.WXHY);
        items.add(ShareItem.WXPYQ);
        items.add(ShareItem.HZLJ);
        return items;
    }

    @Override
    protected void onShare(ShareItem item) {
        // HZLJ copies the url, and every other item shares the poster image.
        if (item == ShareItem.HZLJ) {
            copyLink(url);
        } else {
            shareImage(item, posterBitmap());
        }
    }
}
