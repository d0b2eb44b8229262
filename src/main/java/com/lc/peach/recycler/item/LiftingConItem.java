/*
 * Holds one record's content string and type string.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LiftingConItem extends Item {
    public String record_content;
    public String type;
}
