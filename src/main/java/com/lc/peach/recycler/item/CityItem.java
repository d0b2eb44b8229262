package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * A city; also the event posted when the user picks or locates a city.
 */
public class CityItem extends Item {
    public String name;

    /**
     * Built with the chosen city name and posted on the event bus.
     */
    public CityItem(String name) {
        this.name = name;
    }
}
