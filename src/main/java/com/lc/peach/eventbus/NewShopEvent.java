/*
 * Event carrying a polling switch, the SmartRefreshLayout to act on and a page number. The one
 * constructor sets all three.
 */
package com.lc.peach.eventbus;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewShopEvent {
    public int type;//1开启轮询 0关闭轮询
    public SmartRefreshLayout smartRefreshLayout;
    public int page;//页数

    public NewShopEvent(int type, SmartRefreshLayout smartRefreshLayout, int page) {
        this.type = type;
        this.smartRefreshLayout = smartRefreshLayout;
        this.page = page;
    }
}
