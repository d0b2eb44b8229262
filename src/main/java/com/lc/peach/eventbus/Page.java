/*
 * Event holding a page value kept as a string, not an int.
 */
package com.lc.peach.eventbus;

public class Page {
    public String page;

    public Page(String page) {
        this.page = page;
    }

}
