/*
 * Holds a paged points detail response: result gives page numbers and a total, and data holds one
 * IntegralDetailModle per record.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细 列表信息
 */
public class IntegralDetailBean {

    /**
     * code : 1
     * result : {"current_page":99,"last_page":20,"per_page":51,"total":22,"data":[{"describe":"deserunt","price":"7804674","create_time":"视频一二","type":"aute","remark":"面积发动"}]}
     */

    public int code;
    /**
     * Starts as an empty ResultBean with an empty data list, so reading result.data before it is
     * filled does not hit null.
     */
    public ResultBean result = new ResultBean();


    public class ResultBean {
        /**
         * current_page : 99
         * last_page : 20
         * per_page : 51
         * total : 22
         * data : [{"describe":"deserunt","price":"7804674","create_time":"视频一二","type":"aute","remark":"面积发动"}]
         */

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<IntegralDetailModle> data = new ArrayList<>();
    }


    /**
     * Declared beside ResultBean, not inside it; it extends Item, so each record can go straight
     * into a list of Item. integral and status are not in the sample.
     */
    public class IntegralDetailModle extends Item {
        /**
         * describe : deserunt
         * price : 7804674  关联金额
         * create_time : 视频一二
         * type : aute   示记 0 收入 1 支出
         * remark : 面积发动
         */
        public String describe;
        public String price;
        public String create_time;
        public String type;
        public String remark;
        public String integral;
        public String status;
    }
}
