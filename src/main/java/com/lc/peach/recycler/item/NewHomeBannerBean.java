/*
 * Holds one banner's image, type, name and title, plus an is_lgn flag.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewHomeBannerBean extends Item {
    public String img, type, name, title;
    public boolean is_lgn;
}
