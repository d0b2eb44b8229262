/*
 * Paging values, a list of GoodDeatilsComentItem entries that starts empty, and one tabItem that
 * starts null.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.GoodDeatilsComentItem;
import com.lc.peach.recycler.item.GoodDeatilsComentTabItem;

import java.util.ArrayList;
import java.util.List;

public class GoodCommentInfo {
    public int code;
    public int current_page;
    public int per_page;
    public int total;
    public String message;
    public List<GoodDeatilsComentItem> list = new ArrayList<>();
    public GoodDeatilsComentTabItem tabItem;

}
