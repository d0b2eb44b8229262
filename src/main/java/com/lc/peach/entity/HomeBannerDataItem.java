/*
 * One banner ad entry; its text fields start empty rather than null.
 */
package com.lc.peach.entity;

public class HomeBannerDataItem {
    public String title = "";
    public String file = "";
    public int type;
    public String content = "";
    public int adv_id;

}
