/*
 * Holds a paged lottery record response: data carries page numbers, a total and a list of
 * MyLuckDrawItem rows.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.MyLuckDrawItem;

import java.util.List;

public class MyLuckDrawBean {

    /**
     * code : 1
     * data : {"current_page":6,"last_page":62,"per_page":15,"total":32,"data":[{"description":"图片","lottery_id":"anim nisi ut","lottery_name":"官方法","neilock_origin":"mnn","lottery_classify":"工商","address":"城","times":"晨风","utstatus":"贯穿"}]}
     * message : xxxx
     */

    public int code;
    public DataBean data;
    public String message;

    /**
     * Named DataBean but shaped as a page: the JSON key data nests a second data array.
     */
    public class DataBean {
        /**
         * current_page : 6
         * last_page : 62
         * per_page : 15
         * total : 32
         * data : [{"description":"图片","lottery_id":"anim nisi ut","lottery_name":"官方法","neilock_origin":"mnn","lottery_classify":"工商","address":"城","times":"晨风","utstatus":"贯穿"}]
         */

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        /**
         * Null until set, unlike several lists in the other response classes that start empty.
         */
        public List<MyLuckDrawItem> data;

    }
}
