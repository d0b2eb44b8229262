package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * One review of a goods, with its pictures and video.
 */
public class GoodDeatilsComentItem extends Item implements Serializable {
    public String avatar, nickname, content, time, attr, is_anonymous;
    public int star;
    /**
     * The review's video (first, when there is one) and pictures; starts empty.
     */
    public AdvertItem advertItem = new AdvertItem();
}
