/*
 * Holds a single qr string.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvitationTitleItem extends Item {
    public String qr;
}
