/*
 * Holds a paged ranking goods list; list starts empty and holds GoodItem rows.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class RankingGoodListInfo {
    public int code;
    public String message;
    public int current_page;
    public int total;
    public int per_page;
    public List<GoodItem> list = new ArrayList<>();
}
