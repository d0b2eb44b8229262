/*
 * A page of ShopDynimicItem entries with paging counters. result starts null.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.ShopDynimicItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleListBean {

    public int code;
    public ResultBean result;

    /**
     * ResultBean is static here, unlike the inner classes in most sibling beans, so it can be
     * created without an ArticleListBean.
     */
    public static class ResultBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<ShopDynimicItem> data = new ArrayList<>();


    }
}
