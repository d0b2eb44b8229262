/*
 * Holds a CityItem list that starts empty.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HotCityItem extends Item {
    public List<CityItem> cityItems = new ArrayList<>();
}
