/*
 * Event carrying one int type, given to the constructor.
 */
package com.lc.peach.eventbus;

public class CollactionItem {
    public int type;

    public CollactionItem(int type) {
        this.type = type;
    }
}
