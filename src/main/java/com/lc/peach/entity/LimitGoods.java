package com.lc.peach.entity;

public class LimitGoods {

    /**
     * cut_price : aliquip sed in nulla consectetur
     * limit_interval_id : commodo
     * goods_id : laboris adipisicing culpa tempor cupidatat
     * goods_name : ipsum Lorem
     * shop_price : sit velit
     * color : dolor dolore
     * file : enim ut ea
     * time_limit_price : Ut reprehenderit eiusmod
     */

    public String goods_id;
    public String goods_name;
    public String shop_price;
    public String file;
    public String time_limit_price;

}
