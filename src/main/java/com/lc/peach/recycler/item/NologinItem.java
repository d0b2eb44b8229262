/*
 * Declares no fields; it only adds a distinct Item subtype.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class NologinItem extends Item {
}
