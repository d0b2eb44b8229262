package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class HotDetailsBean {

    /**
     * code : 1
     * result : {"attention_state":"1","article_id":"deserunt ut anim ipsum","file":"ea sint enim","title":"ut est","web_content":"ea occaecat","goods":[{"cut_price":"cupidatat non anim ipsu","goods_id":"elit ea minim ut","goods_name":"tempor ipsum ex pariatur","market_price":"enim","shop_price":"magna","group_price":"consequat laboris amet laborum","file":"id esse","time_limit_price":"esse nostrud","is_vip":"aliqua veniam","is_bargain":"veniam deserunt","is_group":"ipsum commodo","is_limit":"sed voluptate dolore in mollit"}]}
     */

    public int code;
    public ResultBean result;


    public class ResultBean {
        /**
         * attention_state : 1
         * article_id : deserunt ut anim ipsum
         * file : ea sint enim
         * title : ut est
         * web_content : ea occaecat
         * goods : [{"cut_price":"cupidatat non anim ipsu","goods_id":"elit ea minim ut","goods_name":"tempor ipsum ex pariatur","market_price":"enim","shop_price":"magna","group_price":"consequat laboris amet laborum","file":"id esse","time_limit_price":"esse nostrud","is_vip":"aliqua veniam","is_bargain":"veniam deserunt","is_group":"ipsum commodo","is_limit":"sed voluptate dolore in mollit"}]
         */

        public String attention_state;
        public String article_id;
        public String file;
        public String title;
        public String web_content;
        public List<GoodsBean> goods = new ArrayList<>();


        public class GoodsBean {
            /**
             * cut_price : cupidatat non anim ipsu
             * goods_id : elit ea minim ut
             * goods_name : tempor ipsum ex pariatur
             * market_price : enim
             * shop_price : magna
             * group_price : consequat laboris amet laborum
             * file : id esse
             * time_limit_price : esse nostrud
             * is_vip : aliqua veniam
             * is_bargain : veniam deserunt
             * is_group : ipsum commodo
             * is_limit : sed voluptate dolore in mollit
             */
            public String cut_price;
            public String goods_id;
            public String goods_name;
            public String market_price;
            public String shop_price;
            public String group_price;
            public String file;
            public String time_limit_price;
            public String is_vip;
            public String is_bargain;
            public String is_group;
            public String is_limit;
        }
    }
}
