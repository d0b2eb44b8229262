/*
 * Holds a ThemeBean list that is created empty for each instance.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerTwoItem extends Item {
    public List<ThemeBean> homeBanenerItems = new ArrayList<>();
}
