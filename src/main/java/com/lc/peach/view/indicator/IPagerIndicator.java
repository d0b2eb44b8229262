/*
 * Callbacks CommonNavigator drives: title positions after each layout, then scroll progress.
 */
package com.lc.peach.view.indicator;

import java.util.List;

/**
 * 导航栏里跟随翻页移动的指示器
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 各标题的位置，CommonNavigator 布局完成后提供
     */
    void onPositionDataProvide(List<PositionData> dataList);

    /**
     * 一个标题在导航栏里的位置：整个标题的左右边，以及文字部分的左右边
     */
    class PositionData {
        public int left;
        public int right;
        /**
         * The content edges bound the text, centred between left and right.
         */
        public int contentLeft;
        public int contentRight;
    }
}
