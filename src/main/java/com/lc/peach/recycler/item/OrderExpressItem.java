/*
 * Holds order number, time and message strings and implements Serializable.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

public class OrderExpressItem extends Item implements Serializable {
    public String orderNumber, orderTime, message;
}
