/*
 * Offers a single share item, and choosing it copies the given URL.
 */
package com.lc.peach.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.lc.peach.entity.ShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 只分享链接：复制链接，没有海报。
 */
public class OtherShareDialog extends BaseShareDialog {

    private final String url;

    public OtherShareDialog(Context context, String url) {
        super(context, items());
        ButterKnife.bind(this);
        this.url = url;
    }

    private static List<ShareItem> items() {
        List<ShareItem> items = new ArrayList<>();
        items.add(ShareItem.HZLJ);
        return items;
    }

    @Override
    protected void onShare(ShareItem item) {
        // There is only one item, so the choice itself is not checked.
        copyLink(url);
    }
}
