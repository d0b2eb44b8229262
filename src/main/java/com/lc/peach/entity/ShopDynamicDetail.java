/*
 * Holds a shop dynamic detail reply: code, goods_num and a result with hits, title, shop info and
 * goods typed as HotDetailsBean goods.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class ShopDynamicDetail {

    public int code;
    public int goods_num;
    public ResultBean result;

    /**
     * Non-static inner class, so each instance belongs to an outer ShopDynamicDetail. goods starts
     * as an empty list.
     */
    public class ResultBean {
        public String hits;
        public String title;
        public ShopBean shop;
        public List<HotDetailsBean.ResultBean.GoodsBean> goods = new ArrayList<>();

        public class ShopBean {
            public String store_name;
            public String logo;
            public String state;
        }
    }
}
