package com.lc.peach.entity;

public class IsBecomeModel {

    /**
     * code : 1
     * data : {"has_distribution":"1","has_distributor":"1","distribution_id":"ex magna dolor laborum","is_first_tobe":"sint cillum"}
     * message : xxxx
     */

    public int code;
    public DataBean data;
    public String message;

    public class DataBean {
        /**
         * has_distribution : 1
         * has_distributor : 1
         * distribution_id : ex magna dolor laborum
         * is_first_tobe : sint cillum
         */

        public String has_distribution;
        public String has_distributor;
        public String distribution_id;
        public String is_first_tobe;
    }
}
