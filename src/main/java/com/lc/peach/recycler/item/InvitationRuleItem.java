/*
 * Holds a single url string.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvitationRuleItem extends Item {
    public String url;
}
