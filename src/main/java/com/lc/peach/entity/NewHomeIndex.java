/*
 * Holds the newer home index response: top-level flags and counts, a result with banner, theme,
 * nav entries, ad list, hot list, timed sale, recommended goods, class sections and popular goods,
 * and an encrypt block with a parameter string. Each section is a nested class named after its
 * JSON key, and list fields stay null until filled. Apart from EncryptBean, the nested classes are
 * inner classes, so building one with new needs an enclosing instance.
 */
package com.lc.peach.entity;

import com.lc.peach.recycler.item.BannerItem;
import com.lc.peach.recycler.item.ThemeBean;

import java.util.List;

public class NewHomeIndex {


    /**
     * code : 1
     * discount : 0
     * cart_number : 0.00
     * in_state : 0
     * template :
     * popup_adv_status : 0
     */

    public int code;
    public int discount;
    public int cart_number;
    public int in_state;
    public String template;
    public int popup_adv_status;
    public ResultBean result;
    public EncryptBean encrypt;

        /**
         * hot_list : [{"title":"测试热榜","article_id":"1"}]
         * limit : {"time":{"limit_interval_id":"3","interval_name":"限时抢购","end_time":"1715500740","count_down":200012},"list":[]}
         */

    public class ResultBean {
        /**
         * banner uses the recycler BannerItem type, not the BannerBean declared below, which has
         * the same fields as AdvListBean.
         */
        public BannerItem banner;
        public ThemeBean theme;
        public List<NavBean> nav;
        public List<AdvListBean> adv_list;
        public List<HotListBean> hot_list;
        public LimitBean limit;
        public List<RecommendListBean> recommend_list;
        public List<ClassListBean> class_list;
        public List<PopularityBean> popularity;

        /**
         * One navigation entry; app_click and path are text, while is_lgn is an int flag.
         */
        public class NavBean {
            public int is_lgn;
            public String flag;
            public String img;
            public String title;
            public String app_click;
            public String path;
        }

        public class AdvListBean {
            public int type;
            public int adv_id;
            public String file;
            public String title;
            public String content;
        }
        /**
         * Matches the hot_list sample above: a title and an article_id, with article_id read as an
         * int.
         */
        public class HotListBean {
            public String title;
            public int article_id;
        }

        public class BannerBean {
            public int type;
            public int adv_id;
            public String file;
            public String title;
            public String content;
        }

        /**
         * Matches the limit sample above: time describes the sale interval and list holds its
         * goods, which may be empty as in the sample.
         */
        public class LimitBean {
            public TimeBean time;
            public List<ListBean> list;

            public class TimeBean {
                public int limit_interval_id;
                public String interval_name;
                /**
                 * Unlike LimitSingleData.TimeData, where end_time is a String and count_down a
                 * long, both are int here; the sample end_time 1715500740 still fits, because int
                 * reaches 2147483647.
                 */
                public int end_time;
                public int count_down;
            }

            public class ListBean {
                public int goods_id;
                public String goods_name;
                public String file;
                public String shop_price;
                public String time_limit_price;
                public int available_sale;
                public int exchange_num;
            }
        }

        /**
         * Prices stay Strings such as "0.01", keeping the server's decimal text, while flags and
         * counts are ints; sample keys such as goods_evaluate and comment_percent have no field
         * here.
         */
        public class RecommendListBean {
            /**
             * goods_id : 48
             * goods_name : 测试数据
             * shop_price : 0.01
             * goods_classify_id :
             * freight_status : 1
             * is_group : 1
             * group_price : 0.01
             * group_num :
             * is_limit : 1
             * time_limit_price : 0.01
             * is_vip : 0
             * is_bargain : 1
             * cut_price : 0.01
             * limit_state : 1
             * sales_volume : 1
             * goods_number : 1
             * goods_evaluate : 0
             * comment_number : 1
             * comment_percent : 100.00%
             * cart_file : /uploads/file/20240506/minfxhwqn.png
             * store_id : 1
             * shop : 1
             * store_name : 测试店铺名称
             * attribute_list : []
             * attr_type_id : 1
             */

            public int goods_id;
            public String goods_name;
            public String file;
            public String shop_price;
            public int goods_classify_id;
            public int freight_status;
            public int is_group;
            public String group_price;
            public int group_num;
            public int is_limit;
            public String time_limit_price;
            public int is_vip;
            public int is_bargain;
            public String cut_price;
            public int limit_state;
            public int sales_volume;
            public int goods_number;
            public int store_id;
            public int shop;
            public String store_name;
            public int attr_type_id;
            public String cart_file;
            /**
             * Null until set; the sample shows an empty list.
             */
            public List<AttributeListBean> attribute_list;

            /**
             * One attribute, such as the sample's attr_id 3, with its selectable values in
             * goods_attr.
             */
            public class AttributeListBean {
                /**
                 * attr_id : 3
                 * attr_name : 转速
                 * goods_attr : [{"goods_attr_id":"10","attr_value":"1000","attr_id":""},{"goods_attr_id":"11","attr_value":"5000","attr_id":""}]
                 */

                public int attr_id;
                public String attr_name;
                public List<GoodsAttrBean> goods_attr;

                /**
                 * One value of an attribute; the sample pairs goods_attr_id 10 with attr_value
                 * "1000".
                 */
                public class GoodsAttrBean {
                    /**
                     * goods_attr_id : 10
                     * attr_value : 1000
                     * attr_id :
                     */

                    public int goods_attr_id;
                    public String attr_value;
                    public int attr_id;
                }
            }
        }

        /**
         * One class section: goods_classify_id, an ad given both as adv_id and as the adv object,
         * and its goods_list.
         */
        public class ClassListBean {
            /**
             * goods_classify_id : 1
             * adv_id : 1
             */

            public int goods_classify_id;
            public int adv_id;
            public AdvBean adv;
            public List<GoodsListBean> goods_list;

            public class AdvBean {
                /**
                 * adv_id : 1
                 * title : 广告位测试
                 */

                public int adv_id;
                public String file;
                public String title;
            }

            /**
             * Carries only id, price, image file and name for each goods, the four keys in the
             * sample.
             */
            public class GoodsListBean {
                /**
                 * goods_id : 46
                 * shop_price : 0.01
                 * file : /uploads/file/20240508/zwyfachunt.png
                 * goods_name : 1
                 */

                public int goods_id;
                public String shop_price;
                public String file;
                public String goods_name;
            }
        }

        /**
         * store_id appears both here and inside store, as in the sample where both are 1.
         */
        public class PopularityBean {
            /**
             * goods_id : 48
             * store_id : 1
             * goods_name : 测试数据
             * store : {"store_name":"测试店铺名称","store_id":"1"}
             */

            public int goods_id;
            public int store_id;
            public String goods_name;
            public String file;
            public StoreBean store;

            public class StoreBean {
                /**
                 * store_name : 测试店铺名称
                 * store_id : 1
                 */

                public int store_id;
                public String store_name;
            }
        }
    }

    /**
     * Static nested, so it can be built without a NewHomeIndex instance, unlike the inner classes
     * above.
     */
    public static class EncryptBean {
        public String parameter;
    }
}
