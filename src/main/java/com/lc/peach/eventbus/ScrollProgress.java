/*
 * Event with an int progress from the constructor and a GoodTitleItem left null until set.
 */
package com.lc.peach.eventbus;

import com.lc.peach.recycler.item.GoodTitleItem;

public class ScrollProgress {
    public int progress;
    public GoodTitleItem titleItem;

    public ScrollProgress(int progress) {
        this.progress = progress;
    }
}
