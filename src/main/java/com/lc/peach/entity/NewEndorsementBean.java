/*
 * Holds one page of promotable goods as Gson maps it: paging counters and a list of goods, each
 * with an id, name, picture and price kept as strings.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of goods that endorsers can promote (goods/index), mapped with Gson.
 */
public class NewEndorsementBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int current_page;
        public int per_page;
        public int total;
        /**
         * Starts empty, so a reply without a data key yields an empty page rather than null.
         */
        public List<DataBean> data = new ArrayList<>();

        public static class DataBean {
            private String goods_id;
            private String goods_name;
            private String file;
            private String shop_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getFile() {
                return file;
            }

            public String getShop_price() {
                return shop_price;
            }
        }
    }
}
