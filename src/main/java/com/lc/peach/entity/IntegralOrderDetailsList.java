/*
 * Holds a paged list of points order goods under result.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderDetailsList {

    /**
     * code : 1
     * result : {"current_page":16,"last_page":17,"per_page":4,"total":46,"data":[{}]}
     */

    public int code;
    /**
     * Null until set, unlike data inside it.
     */
    public ResultBean result;

    public class ResultBean {
        /**
         * current_page : 16
         * last_page : 17
         * per_page : 4
         * total : 46
         * data : [{}]
         */

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        /**
         * Typed as ExchangeGoodItem and starts empty; the DataBean class below has no fields.
         */
        public List<ExchangeGoodItem> data=new ArrayList<>();

        public class DataBean {
        }
    }
}
