package com.lc.peach.utils;

/**
 * Tag prefixes for the shared count-down service. Each screen appends its own id, so a bargain
 * timer, a flash-sale timer and an order timer never share a key.
 */
public class TimeContact {
    /** Bargain detail count-down, followed by cut_activity_id. */
    public static final String CUTDTAILS = "cut_details_";
    /** Flash-sale count-down on the goods page, followed by the goods id. */
    public static final String GOODLIMIT = "good_limit_";
    /** Title count-down of a goods page, followed by the goods id. */
    public static final String GOODTITILE = "good_title_";
    /** Unpaid-order count-down in the order list, followed by the order's document title. */
    public static final String PRIVATESTORE = "private_store_";
}
