/*
 * A Serializable page of DataBean entries, each pairing a store_list with the goods in
 * order_goods_evaluate.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.recycler.item.MyOrderShopItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluateSuccessList implements Serializable {
    public int code;
    public String message;
    public ResultBean result;

    public class ResultBean implements Serializable {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;

        public List<DataBean> data = new ArrayList<>();

        /**
         * Non-static inner classes keep a hidden reference to their enclosing instance, so
         * serializing a DataBean also writes its ResultBean and the outer EvaluateSuccessList,
         * which is why every level implements Serializable.
         */
        public class DataBean implements Serializable {
            public String order_attach_id;
            public String store_id;
            public String has_refund;

            public MyOrderShopItem store_list;
            public ArrayList<MyOrderGoodItem> order_goods_evaluate = new ArrayList<>();

        }
    }
}
