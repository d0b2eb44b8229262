/*
 * Maps the home page reply with Gson into nested bean classes, one per kind of block. Each bean is
 * read through getters, except banner and AdvListBean.content_key, which are public fields. Lists
 * and the set object start empty, so a block missing from the reply reads as an empty list or a
 * SetBean with null fields, while data itself stays null when the reply has none. LimitBean has
 * the only setter, so its select flag can be changed after parsing. Activity flags come as strings
 * in PopularityBean and as ints in GoodsListBean.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page of the multi-store layout (HomeConnPost), mapped from the reply with Gson: banners,
 * shortcut navigation, hot articles, the new/big/word goods blocks, adverts, flash-sale time
 * slots, popular goods, category rows, recommended goods and the new-user gift switch.
 */
public class HomeDataBean {

    /**
     * Reply status code, read through getCode; message has no getter in this class.
     */
    private int code;
    private String message;
    /**
     * Unlike the lists inside it, data has no initial value, so getData returns null when the
     * reply has no data key and must be checked.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Top banner pages.
         */
        public List<HomeBannerDataItem> banner = new ArrayList<>();
        /**
         * Each list maps the JSON key of the same name, such as hot_list or new_list, since no
         * serialized names are declared.
         */
        private List<NavBean> nav = new ArrayList<>();
        private List<HotListBean> hot_list = new ArrayList<>();
        private List<NewListBean> new_list = new ArrayList<>();
        private List<BigListBean> big_list = new ArrayList<>();
        private List<WordListBean> word_list = new ArrayList<>();
        private List<AdvListBean> adv_list = new ArrayList<>();
        /**
         * Flash-sale slots in the order the reply sends them; each slot carries its own goods
         * list.
         */
        private List<LimitBean> limit = new ArrayList<>();
        private List<PopularityBean> popularity = new ArrayList<>();
        /**
         * Category rows in reply order, each with its own advert and goods list.
         */
        private List<ClassListBean> class_list = new ArrayList<>();
        /**
         * "Guess you like" goods; same shape as the popular goods.
         */
        private List<PopularityBean> recommend_list = new ArrayList<>();
        /**
         * Starts as an empty SetBean, so getSet is only null if the reply sends null for set.
         */
        private SetBean set = new SetBean();
        /**
         * Member-code parameter, stored for the member code web page.
         */
        private String parameter;

        public List<NavBean> getNav() {
            return nav;
        }

        public List<HotListBean> getHot_list() {
            return hot_list;
        }

        public List<NewListBean> getNew_list() {
            return new_list;
        }

        public List<BigListBean> getBig_list() {
            return big_list;
        }

        public List<WordListBean> getWord_list() {
            return word_list;
        }

        public List<AdvListBean> getAdv_list() {
            return adv_list;
        }

        public List<LimitBean> getLimit() {
            return limit;
        }

        public List<PopularityBean> getPopularity() {
            return popularity;
        }

        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public List<PopularityBean> getRecommend_list() {
            return recommend_list;
        }

        public SetBean getSet() {
            return set;
        }

        public String getParameter() {
            // Null when the reply has no parameter key, because this field, unlike the lists, has
            // no default.
            return parameter;
        }

        /**
         * Shortcut of the home navigation grid. name is the function key the click handlers
         * switch on (e.g. "sign", "group", "cut"), title the label, img the icon.
         */
        public static class NavBean {
            private String name;
            private String title;
            private String type;
            private String img;
            /**
             * Null when the reply omits it, which does not equal "1".
             */
            private String is_lgn;

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getImg() {
                return img;
            }

            /**
             * "1" when the shortcut needs a logged-in user.
             */
            public String getIs_lgn() {
                return is_lgn;
            }
        }

        /**
         * Hot article headline.
         */
        public static class HotListBean {
            private String article_id;
            private String title;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Goods picture of the new-goods block.
         */
        public static class NewListBean {
            /**
             * Has the same two string fields, goods_id and the picture file, as BigListBean and
             * WordListBean.
             */
            private String goods_id;
            private String file;

            public String getGoods_id() {
                return goods_id;
            }

            public String getFile() {
                return file;
            }
        }

        /**
         * Goods picture of the big-brand block.
         */
        public static class BigListBean {
            private String goods_id;
            private String file;

            public String getGoods_id() {
                return goods_id;
            }

            public String getFile() {
                return file;
            }
        }

        /**
         * Goods picture of the "today" block.
         */
        public static class WordListBean {
            private String goods_id;
            private String file;

            public String getGoods_id() {
                return goods_id;
            }

            public String getFile() {
                return file;
            }
        }

        /**
         * Advert: type 0 web page (title, content = url), 1 goods (content = goods id), 2 store
         * (content = store id), 4 activity (content_key 1 coupons, 2 group buy, 3 bargain, 4 flash
         * sale, 5 points).
         */
        public static class AdvListBean {
            /**
             * The only field of this class without a getter, read directly; it stays 0 when the
             * reply omits it, and 0 is not among the activity keys listed above.
             */
            public int content_key;
            /**
             * A missing type stays 0, which is the web page case in the table above.
             */
            private int type;
            private String title;
            private String content;
            private String file;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getFile() {
                return file;
            }
        }

        /**
         * Flash-sale time slot: its label, seconds left and its goods; select marks the slot
         * shown in the tab bar.
         */
        public static class LimitBean {
            private String interval_name;
            /**
             * Seconds left, held as a long; 0 when the reply leaves it out.
             */
            private long count_down;
            /**
             * Starts empty, so a slot with no list key reads as having no goods.
             */
            private List<ListBean> list = new ArrayList<>();
            /**
             * False after parsing unless the reply sends it; setSelect changes it afterwards.
             */
            private boolean select;

            public String getInterval_name() {
                return interval_name;
            }

            public long getCount_down() {
                return count_down;
            }

            public List<ListBean> getList() {
                return list;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * The only setter in the file; nothing here links the slots, so clearing the other
             * slots' flags is up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Flash-sale goods with its stock (available_sale) and the part already sold
             * (exchange_num).
             */
            public static class ListBean {
                private String goods_id;
                private String goods_name;
                private String file;
                /**
                 * Prices stay strings exactly as sent, so formatting and any arithmetic are left
                 * to the caller.
                 */
                private String time_limit_price;
                private String shop_price;
                /**
                 * Both counts are doubles, so exchange_num divided by available_sale gives a
                 * fraction with no integer truncation; for example, 30 over 120 is 0.25.
                 */
                private double available_sale;
                private double exchange_num;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getFile() {
                    return file;
                }

                public String getTime_limit_price() {
                    return time_limit_price;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public double getAvailable_sale() {
                    return available_sale;
                }

                public double getExchange_num() {
                    return exchange_num;
                }
            }
        }

        /**
         * Popular or recommended goods; the activity flags are "1" when on.
         */
        public static class PopularityBean {
            private String goods_id;
            private String goods_name;
            private String file;
            private String shop_price;
            private String cut_price;
            private String group_price;
            private String time_limit_price;
            /**
             * The flags default to "0", so an omitted flag reads as off; a JSON null still
             * overwrites the default.
             */
            private String is_bargain = "0";
            private String is_group = "0";
            private String is_limit = "0";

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

            public String getCut_price() {
                return cut_price;
            }

            public String getGroup_price() {
                return group_price;
            }

            public String getTime_limit_price() {
                return time_limit_price;
            }

            public String getIs_bargain() {
                return is_bargain;
            }

            public String getIs_group() {
                return is_group;
            }

            public String getIs_limit() {
                return is_limit;
            }
        }

        /**
         * Category row: its advert picture and a horizontal list of its goods.
         */
        public static class ClassListBean {
            private String goods_classify_id;
            /**
             * The row's advert reuses AdvListBean, so its type and content follow the same table;
             * it is null when the reply has no adv.
             */
            private AdvListBean adv;
            /**
             * Starts empty, so a row without goods yields an empty horizontal list.
             */
            private List<GoodsListBean> goods_list = new ArrayList<>();

            public String getGoods_classify_id() {
                return goods_classify_id;
            }

            public AdvListBean getAdv() {
                return adv;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Goods of a category row; the activity flags are 1 when on.
             */
            public static class GoodsListBean {
                /**
                 * Has the same name, picture and price fields as PopularityBean, but its flag
                 * types differ.
                 */
                private String goods_id;
                private String goods_name;
                private String file;
                private String shop_price;
                private String cut_price;
                private String group_price;
                private String time_limit_price;
                /**
                 * Unlike PopularityBean, these flags are ints that are 0 when omitted, so they are
                 * compared with 1 rather than "1".
                 */
                private int is_bargain;
                private int is_group;
                private int is_limit;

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

                public String getCut_price() {
                    return cut_price;
                }

                public String getGroup_price() {
                    return group_price;
                }

                public String getTime_limit_price() {
                    return time_limit_price;
                }

                public int getIs_bargain() {
                    return is_bargain;
                }

                public int getIs_group() {
                    return is_group;
                }

                public int getIs_limit() {
                    return is_limit;
                }
            }
        }

        /**
         * Settings of the page; popup_adv_status "1" shows the new-user gift dialog.
         */
        public static class SetBean {
            /**
             * Null when the set object or this key is missing, and null does not match "1".
             */
            private String popup_adv_status;

            public String getPopup_adv_status() {
                return popup_adv_status;
            }
        }
    }
}
