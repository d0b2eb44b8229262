/*
 * Holds a list of NewHomeBannerBean entries that starts empty.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class NewHomeSmallBean extends Item {
    public List<NewHomeBannerBean> list = new ArrayList<>();
}
