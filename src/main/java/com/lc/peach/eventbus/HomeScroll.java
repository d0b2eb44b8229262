/*
 * Event carrying an int scroll status, given at construction.
 */
package com.lc.peach.eventbus;

public class HomeScroll {
    public int homeScrollStatus;

    public HomeScroll(int homeScrollStatus) {
        this.homeScrollStatus = homeScrollStatus;
    }
}
