/*
 * Event carrying a single int type.
 */
package com.lc.peach.eventbus;

public class IntegralBean {
    public int type;

    public IntegralBean(int type) {
        this.type = type;
    }
}
