package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner row; the list starts empty rather than null.
 */
public class BannerItem extends Item {
    public List<ThemeBean> list = new ArrayList<>();
}
