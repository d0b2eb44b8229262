/*
 * Holds a paged pocket list with unused, used and expired counts as strings and rows typed as
 * Item.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class PocketInfo {
    public int code;
    public String message;
    public String unused;
    public String been_used;
    public String have_expired;
    public int current_page;
    public int total;
    public int per_page;
    public List<Item> list = new ArrayList<>();
}
