package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of a shop home page; the list starts empty.
 */
public class ShopBannerItem extends Item {
    public List<ThemeBean> list = new ArrayList<>();
}
