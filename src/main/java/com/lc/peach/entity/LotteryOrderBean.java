package com.lc.peach.entity;

/**
 * One won prize order (lottery_activity/order_info), mapped with Gson: the prize, its state and
 * the delivery address and express once they are set.
 */
public class LotteryOrderBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String activity_order_id;
        public String order_number;
        /**
         * "1" address still to be set, "2" waiting for delivery, "3" shipped.
         */
        public String status;
        public String goods_name;
        public String file;
        public String attr;
        public String create_time;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;
        public String express_name;
        public String express_number;
    }
}
