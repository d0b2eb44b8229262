/*
 * Holds a tracked product's title, image and paid price; thumb starts empty rather than null.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsGoodItem extends Item {
    /**
     * 标题
     */
    public String title;

    /**
     * 图片面地址
     */
    public String thumb = "";

    /**
     * 商品实付价格
     */
    public String price;
}
