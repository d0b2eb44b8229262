/*
 * Event carrying an int type, set by its only constructor.
 */
package com.lc.peach.eventbus;

public class CarRefresh {
    public int type;

    public CarRefresh(int type) {
        this.type = type;
    }
}
