/*
 * Paging counters and an Item-typed list that starts empty.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class CollectArticleListInfo {
    public int code;
    public int current_page;
    public int per_page;
    public int total;
    public String message;
    public List<Item> list = new ArrayList<>();


}
