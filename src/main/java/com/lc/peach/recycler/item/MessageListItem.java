/*
 * Holds a paged message-list response: status code and message, paging counts, three type
 * counters, and separate lists for logistics, notice and discount messages. It is a plain class,
 * not an adapter Item, and each list starts empty.
 */
package com.lc.peach.recycler.item;

import java.util.ArrayList;
import java.util.List;

public class MessageListItem {
    public int code;
    public String message;
    public int total;
    public int current_page;
    public int per_page;
    public int type_0;
    public int type_1;
    public int type_2;
    public List<MessageLogisticsItem> logisticsItems = new ArrayList<>();
    public List<MessageNoticeItem> noticeItems = new ArrayList<>();
    public List<MessageDiscountItem> discountItems = new ArrayList<>();
}
