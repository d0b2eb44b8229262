package com.lc.peach.entity;

public class MyCutHelpModle extends BaseModle {

    /**
     * random_price : 643224000
     * member : {"avatar":"ad veniam est","icon":"cillum"}
     */

    public String random_price;
    public MemberData member;
    

     public class MemberData {
        /**
         * avatar : ad veniam est
         * icon : cillum
         */

        public String avatar;
    }
}
