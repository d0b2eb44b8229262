/*
 * Title entry whose constructor sets only title, so id stays null until assigned.
 */
package com.lc.peach.entity;

public class ScreenTitleItem {

    public String id;
    public String title;

    public ScreenTitleItem(String title) {
        this.title = title;
    }
}
