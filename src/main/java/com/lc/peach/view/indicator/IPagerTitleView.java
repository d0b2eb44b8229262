/*
 * Selection and swipe-progress callbacks that CommonNavigator sends to each title, with its index
 * and the title count.
 */
package com.lc.peach.view.indicator;

/**
 * 导航栏里的一个标题。CommonNavigator 在翻页时通知它选中、取消以及滑动中的进出比例。
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * 滑动中离开这一页，leavePercent 从 0 到 1
     */
    void onLeave(int index, int totalCount, float leavePercent);

    /**
     * 滑动中进入这一页，enterPercent 从 0 到 1
     */
    void onEnter(int index, int totalCount, float enterPercent);
}
