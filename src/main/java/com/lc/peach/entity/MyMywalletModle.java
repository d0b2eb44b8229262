/*
 * Holds wallet totals: usable money, coupon, red packet and pay points, each a string such as "0".
 */
package com.lc.peach.entity;

public class MyMywalletModle {

    /**
     * code : 1
     * data : {"usable_money":"0","coupon":"0","red_packet":"0","pay_points":"0"}
     */

    public int code;
    public MywalletData data;

    public class MywalletData {
        /**
         * usable_money : 0
         * coupon : 0
         * red_packet : 0
         * pay_points : 0
         */

        public String usable_money;
        public String coupon;
        public String red_packet;
        public String pay_points;
    }
}
