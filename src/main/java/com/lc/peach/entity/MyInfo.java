/*
 * Holds a flat profile response: contact fields, avatar and rank image, collection and record
 * counts, wallet amounts and distribution fields, all strings except code.
 */
package com.lc.peach.entity;

import java.io.Serializable;

public class MyInfo implements Serializable {
    public int code;
    public String parameter;
    public String information;
    public String phone;
    public String nickname;
    public String avatar;
    public String rank_img;
    /**
     * Counts stay strings, so parse them before doing arithmetic.
     */
    public String record_goods;
    public String collect_goods;
    public String collect_store;
    public String collect_article;
    public String red_packet;
    public String coupon;
    public String usable_money;
    public String pay_points;
    public String rank_points;
    public String distribution_superior;
    public String in_state;
    public String distribution_status;
    public String distribution_id;
    public String distribution_level;
    public String level_pos;
    public String mark_alias;
    public String distribution_title;
}
