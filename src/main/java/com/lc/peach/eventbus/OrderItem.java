/*
 * Event with a string type and an int tab_pos. There is no constructor, so both are set directly.
 */
package com.lc.peach.eventbus;

public class OrderItem {
    public String type;
    public int tab_pos;
}
