package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterList {

    /**
     * code : 1
     * message : idmapped
     * result : [{"title":"dolo","article_classify_id":"nisi cillum cupidatat eu","article":[{"article_classify_id":"pariatur magna et consequat sit","article_id":"proide","title":"officia id voluptate est"}]}]
     */

    public int code;
    public List<ResultBean> result = new ArrayList<>();

    public class ResultBean {
        /**
         * title : dolo
         * article_classify_id : nisi cillum cupidatat eu
         * article : [{"article_classify_id":"pariatur magna et consequat sit","article_id":"proide","title":"officia id voluptate est"}]
         */
        public String title;
        public int article_classify_id;
        public List<ArticleBean> article = new ArrayList<>();

        public class ArticleBean {
            /**
             * article_classify_id : pariatur magna et consequat sit
             * article_id : proide
             * title : officia id voluptate est
             */
            public int article_classify_id;
            public int article_id;
            public String title;
        }
    }
}
