/*
 * Event carrying a single int num, given at construction.
 */
package com.lc.peach.eventbus;

public class EventMsgNum {
    public int num;

    public EventMsgNum(int num) {
        this.num = num;
    }
}
