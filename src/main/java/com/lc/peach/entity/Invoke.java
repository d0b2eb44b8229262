/*
 * Holds a response whose data gives an is_open flag, a path such as /pages/store/index/store, and
 * app and wap click flags.
 */
package com.lc.peach.entity;

public class Invoke {

    /**
     * code : 1
     * data : {"is_open":"1","path":"/pages/store/index/store","app_click":"1","wap_click":"1"}
     * message : xxxx
     */

    public int code;
    public DataBean data;
    public String message;

    public class DataBean {
        /**
         * is_open : 1
         * path : /pages/store/index/store
         * app_click : 1
         * wap_click : 1
         */

        public String is_open;
        public String path;
        /**
         * These flags are strings like "1", so compare them as text.
         */
        public String app_click;
        public String wap_click;
    }
}
