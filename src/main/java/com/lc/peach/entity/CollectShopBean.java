/*
 * A page of CollectShopItem entries. Both result and data are null until assigned.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.CollectShopItem;

import java.util.List;

public class CollectShopBean {

    public int code;
    public ResultBean result;

    public class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<CollectShopItem> data;


    }
}
