/*
 * Holds people, order and pocket counts as strings.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvitationTwoItem extends Item {
    public String people, order, pocket;
}
