/*
 * A paged list of entries nested three levels deep, all as non-static inner classes. result stays
 * null until assigned, while data starts as an empty list.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesList {

    public int code;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data = new ArrayList<>();

        /**
         * Numeric-looking values such as quantity and single_price are kept as strings.
         * order_goods_refund_list holds a single OrderGoodsRefundListBean, not a collection.
         */
        public class DataBean {

            public String order_goods_id;
            public String goods_name;
            public String goods_name_style;
            public String goods_attr;
            public String file;
            public String attr;
            public String quantity;
            public String single_price;
            public String is_integral;
            public String status;
            public String store_id;
            public OrderGoodsRefundStoreBean order_goods_refund_store;
            public OrderGoodsRefundListBean order_goods_refund_list;

            /**
             * Because these are inner classes, an instance can only be created through an
             * enclosing DataBean, which in turn needs a ResultBean and an AfterSalesList.
             */
            public class OrderGoodsRefundStoreBean {

                public String store_id;
                public String store_name;
                public String logo;
            }

            public class OrderGoodsRefundListBean {

                public String order_goods_refund_id;
                public String order_goods_id;
                public String status;
            }
        }
    }
}
