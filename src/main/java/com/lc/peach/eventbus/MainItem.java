/*
 * Event carrying a position int, set by the constructor that is declared above the field.
 */
package com.lc.peach.eventbus;

public class MainItem {
    public MainItem(int position) {
        this.position = position;
    }

    public int position;
}
