/*
 * Holds fixed app-wide settings; interface fields are implicitly public static final constants.
 */
package com.lc.peach;

public interface AppConfig {
    int limit_type = 1;
    int baseUrl = 1;

    /**
     * 是否更多店铺
     * 1 == 是  2  == 否；
     */
    String isMoreStore = "2";

    int type = 2;
}
