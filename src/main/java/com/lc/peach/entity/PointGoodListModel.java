/*
 * Holds one page of points-mall goods as Gson maps it, with paging counters and, for each goods
 * item, only its picture file.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of points-mall goods, mapped with Gson.
 */
public class PointGoodListModel {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int current_page;
        public int per_page;
        public int total;
        /**
         * Empty rather than null when the reply has no data key.
         */
        public List<DataBean> data = new ArrayList<>();

        public static class DataBean {
            private String file;

            public String getFile() {
                return file;
            }
        }
    }
}
