package com.lc.peach.recycler.item;

import java.io.Serializable;

/**
 * Banner, theme picture or popular goods entry of the home page.
 */
public class ThemeBean implements Serializable {
    /**
     * type picks what a tap opens and content holds its target (web, goods, shop...).
     */
    public String adv_id, title, type, content, file;
    public String sales_volume, shop_price, shop, store_name;
    public String is_bargain, is_group, is_limit, group_price, cut_price, time_limit_price;
}
