package com.lc.peach.entity;

/**
 * The user's store application state (my/getInState), mapped with Gson. in_state: "0" never
 * applied, "1" under review, "2" approved, "3" rejected.
 */
public class MyStateModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String in_state;
    }
}
