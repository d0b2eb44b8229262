/*
 * Lists share targets, each pairing a display label with a mipmap drawable id. GetList builds the
 * set of targets offered.
 */
package com.lc.peach.entity;

import com.lc.peach.R;

import java.util.ArrayList;
import java.util.List;

public enum ShareItem {
    WXHY("微信好友", R.mipmap.share_wx_friend),
    WXPYQ("微信朋友圈", R.mipmap.share_wx_circle),
    DOWN("保存", R.mipmap.share_down),
    QQHY("QQ好友", R.mipmap.share_qq_friend),
    QQKJ("QQ空间", R.mipmap.share_qq_zone),
    QRCODE("海报", R.mipmap.share_qrcode),
    HZLJ("复制链接", R.mipmap.share_copy_connect);
    public String name;
    public int imageId;

    ShareItem(String name, int id) {
        this.name = name;
        this.imageId = id;
    }

    /**
     * Builds a new list on each call, holding WXHY, WXPYQ and DOWN in that order. The other four
     * constants are not added.
     */
    public static List<ShareItem> GetList(boolean isMerchant) {
        List<ShareItem> list = new ArrayList<>();
        list.add(WXHY);
        list.add(WXPYQ);
        list.add(DOWN);
        return list;
    }
}
