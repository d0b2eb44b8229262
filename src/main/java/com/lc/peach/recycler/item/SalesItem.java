package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Shortcut entries and hot articles of the home page.
 */
public class SalesItem extends Item {
    /**
     * All shortcut entries, and the same entries split into a top and a bottom row.
     */
    public List<NewHomeBannerBean> list = new ArrayList<>();
    public List<NewHomeBannerBean> list_top = new ArrayList<>();
    public List<NewHomeBannerBean> list_bottom = new ArrayList<>();
    public List<HotspotItem> hotspotItems = new ArrayList<>();
    public String in_state;
}
