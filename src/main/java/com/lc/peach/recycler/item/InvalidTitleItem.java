/*
 * Holds a number string and car_ids, which starts empty rather than null.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvalidTitleItem extends Item {
    public String number, car_ids = "";
}
