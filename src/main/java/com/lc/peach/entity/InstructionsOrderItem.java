package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

import java.util.List;

public class InstructionsOrderItem extends Item {


    /**
     * code : 1
     * result : {"current_page":1,"data":[{"store_name":"大悲咒法华经","total_price":"234","order_attach_id":"discrepant in ullamco"}],"last_page":50,"per_page":91,"total":55}
     * message : xxxx
     */

    public int code;
    public ResultBean result;
    public String message;

    public class ResultBean {
        /**
         * current_page : 1
         * data : [{"store_name":"大悲咒法华经","total_price":"234","order_attach_id":"discrepant in ullamco"}]
         * last_page : 50
         * per_page : 91
         * total : 55
         */

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data;

        public class DataBean {
            /**
             * store_name : 大悲咒法华经
             * total_price : 234
             * order_attach_id : discrepant in ullamco
             */

            public String store_name;
            public String total_price;
            public String order_attach_id;
        }
    }
}
