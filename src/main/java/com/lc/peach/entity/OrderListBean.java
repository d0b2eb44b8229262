/*
 * Holds a paged order list response: result carries page numbers, a total and data, with one
 * DataBean per order holding its shop item, status, prices, express and invoice fields and its
 * goods items. The outer class, ResultBean and DataBean all implement Serializable, because Java
 * serialization of the outer object needs every object it reaches to be serializable.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.recycler.item.MyOrderShopItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListBean implements Serializable {


    /**
     * code : 1
     * result : {"current_page":1,"data":[{"store_name":"大悲咒法华经","total_price":"234","order_attach_id":"discrepant in ullamco","status":"4","order_goods_list":[{"goods_id":"1","goods_name":"消暑","file":"ex in dolor in","attr_name":"小号","shop_price":"45.78","goods_number":"24"},{"goods_id":"2","goods_name":"即可","file":"pariatur cillum proide ut","attr_name":"大号","shop_price":"67","goods_number":"55"}]}],"last_page":50,"per_page":91,"total":55}
     * message : xxxx
     */

    public int code;
    public ResultBean result;
    public String message;

    public class ResultBean implements Serializable  {
        /**
         * current_page : 1
         * data : [{"store_name":"大悲咒法华经","total_price":"234","order_attach_id":"discrepant in ullamco","status":"4","order_goods_list":[{"goods_id":"1","goods_name":"消暑","file":"ex in dolor in","attr_name":"小号","shop_price":"45.78","goods_number":"24"},{"goods_id":"2","goods_name":"即可","file":"pariatur cillum proide ut","attr_name":"大号","shop_price":"67","goods_number":"55"}]}]
         * last_page : 50
         * per_page : 91
         * total : 55
         */

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        /**
         * Null until set, unlike order_goods_list, which starts as an empty list.
         */
        public List<DataBean> data;

        /**
         * The sample's store_name and total_price keys have no matching field in DataBean.
         */
        public class DataBean implements Serializable  {
            /**
             * store_name : 大悲咒法华经
             * total_price : 234
             * order_attach_id : discrepant in ullamco
             * status : 4
             * order_goods_list : [{"goods_id":"1","goods_name":"消暑","file":"ex in dolor in","attr_name":"小号","shop_price":"45.78","goods_number":"24"},{"goods_id":"2","goods_name":"即可","file":"pariatur cillum proide ut","attr_name":"大号","shop_price":"67","goods_number":"55"}]
             */

            public String subtotal_price;
            /**
             * Despite the name, store_list holds one MyOrderShopItem, not a list.
             */
            public MyOrderShopItem store_list;
            /**
             * Kept as text, as in the sample status "4".
             */
            public String status;
            /**
             * Starts empty, so it can be iterated before any goods are set.
             */
            public List<MyOrderGoodItem> order_goods_list = new ArrayList<>();
            public String order_attach_number;
            public String order_attach_id;
            public String subtotal_freight_price;
            public String order_type;
            public String express_number;
            public String express_value;
            public String dada;
            public String create_time;
            public String is_invoice;
            public String is_integral;
            public String distribution_type;
            public String number;
            public String store_id;
            public String has_refund;
            public String group_take;
        }
    }
}
