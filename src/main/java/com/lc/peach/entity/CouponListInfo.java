/*
 * A list of CarItem entries that starts empty, with paging counters and three string fields:
 * unused, been_used and have_expired.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.CarItem;

import java.util.ArrayList;

public class CouponListInfo {
    public int code;
    public int current_page;
    public String message;
    public int per_page;
    public ArrayList<CarItem> list = new ArrayList<>();
    public int total;
    public String unused;
    public String been_used;
    public String have_expired;

}
