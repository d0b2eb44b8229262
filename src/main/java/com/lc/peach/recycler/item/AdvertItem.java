package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures (and an optional video) shown in a pager or gallery; Serializable so it can travel in
 * an Intent.
 */
public class AdvertItem extends Item implements Serializable {
    /**
     * Pictures in display order; both names point at the same list when a screen fills them.
     */
    public List<PicItem> pics = new ArrayList<>();
    public List<PicItem> list = new ArrayList<>();
    /**
     * Video entries; when not empty, the first entry of list is the video.
     */
    public List<PicItem> videos = new ArrayList<>();

    /**
     * One picture or video; an Item itself, as galleries page through Item lists. Inner class, so
     * it is created through an AdvertItem.
     */
    public class PicItem extends Item {
        public String id, picUrl, videoUrl, video_snapshot;
        /**
         * Index in the pager; 0 together with a videoUrl marks the video page.
         */
        public int position;
    }
}
