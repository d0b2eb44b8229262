package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class HotListItem  {

    /**
     * code : 1
     * result : {"current_page":80,"last_page":50,"per_page":91,"total":55,"data":[{"article_id":"est qui et ad","hits":"velit sed adipisicing Ut","title":"amet cupidatat magna ad","file":"voluptate ex elit","goods_number":"amet in pariatur tempor"}]}
     */

    public int code;
    public ResultBean result=new ResultBean();


    public class ResultBean {
        /**
         * current_page : 80
         * last_page : 50
         * per_page : 91
         * total : 55
         * data : [{"article_id":"est qui et ad","hits":"velit sed adipisicing Ut","title":"amet cupidatat magna ad","file":"voluptate ex elit","goods_number":"amet in pariatur tempor"}]
         */

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data = new ArrayList<>();


        public class DataBean {
            /**
             * article_id : est qui et ad
             * hits : velit sed adipisicing Ut
             * title : amet cupidatat magna ad
             * file : voluptate ex elit
             * goods_number : amet in pariatur tempor
             */

            public String article_id;
            public String hits;
            public String title;
            public String file;
            public String goods_number;
        }
    }
}
