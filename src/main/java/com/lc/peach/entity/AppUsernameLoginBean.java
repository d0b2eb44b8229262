/*
 * Carries code, message and a DataBean of string user fields. data is built eagerly, so it is
 * non-null on a new object.
 */
package com.lc.peach.entity;

public class AppUsernameLoginBean {

    public int code;
    public String message;
    public DataBean data = new DataBean();

    public class DataBean {

        public String avatar;
        public String nickname;
        public String phone;
        public String member_id;
        public String in_state;
        public String token;
    }
}
