/*
 * Event carrying only an int type, set at construction.
 */
package com.lc.peach.eventbus;

public class CarCarRefresh {
    public int type;

    public CarCarRefresh(int type) {
        this.type = type;
    }
}
