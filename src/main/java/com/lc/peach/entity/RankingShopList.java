/*
 * Holds a paged shop ranking response whose result lists ShopListItem rows.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class RankingShopList {

    /**
     * code : 1
     * result : {"current_page":8,"last_page":68,"per_page":87,"total":94,"data":[{}]}
     */

    public int code;
    /**
     * Null until set, while data inside it starts empty.
     */
    public ResultBean result;


    public class ResultBean {
        /**
         * current_page : 8
         * last_page : 68
         * per_page : 87
         * total : 94
         * data : [{}]
         */

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<ShopListItem> data = new ArrayList<>();


    }
}
