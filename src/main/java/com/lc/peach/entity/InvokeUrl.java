package com.lc.peach.entity;

public class InvokeUrl {

    /**
     * code : 1
     * data : {"qr_code":"Excepteur elit","bg_img":"dolor magna cupidatat","combination":""}
     * message : xxxx
     */

    public int code;
    public DataBean data;
    public String message;

    public class DataBean {
        /**
         * qr_code : Excepteur elit
         * bg_img : dolor magna cupidatat
         * combination :  前端自己拼接码
         */

        public String qr_code;
        public String bg_img;
        public String combination = "";
    }

}
