/*
 * One CollinglItem, share and paging values, and a list of GoodsItem entries.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.CollinglItem;
import com.lc.peach.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class CollageDetailBean {
    public CollinglItem collinglItem;
    public int code;
    public String message;
    public String share_url;

    /**
     * These two ids default to "" rather than null, so string calls on them work before
     * assignment.
     */
    public String group_activity_attach_id = "";
    public String member_id = "";
    public int total;//组团人数总数
    public int per_page;//当前用户自己加入团购人数
    public int current_page;
    public int stillleft;//还剩余人数
    public List<GoodsItem> list = new ArrayList<>();

}
