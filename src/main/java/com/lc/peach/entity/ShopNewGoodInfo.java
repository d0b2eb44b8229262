/*
 * Paged reply whose list is a BaseArrayList created empty, alongside code, message and paging
 * counts.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.BaseArrayList;

public class ShopNewGoodInfo {
    public int code;
    public BaseArrayList list = new BaseArrayList();//商家新品
    public String message;
    public int current_page;
    public int per_page;
    public int total;
}
