/*
 * Holds a response code, message, result and both activity ids at top level; data carries an order
 * number and an address id.
 */
package com.lc.peach.entity;

public class Info {

    /**
     * code : 1
     * data : {"xxxx":"","address_id":"8"}
     * message : xxxx
     */

    public int code;
    public  DataBean data;
    public String message;
    public String result;
    public String cut_activity_id;
    public String group_activity_attach_id;

    public class DataBean {
        /**
         * xxxx :
         * address_id : 8
         */

        public String order_number;
        /**
         * Defaults to "8" until it is overwritten.
         */
        public String address_id="8";

    }
}
