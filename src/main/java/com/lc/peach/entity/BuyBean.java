/*
 * A flat record whose values are all strings, price included.
 */
package com.lc.peach.entity;

public class BuyBean {

    public String blind_member_record_id;
    public String blind_member_grade_id;
    public String member_id;
    public String trade_no;
    public String member_date;
    public String grade_title;
    public String price;
    public String pay_method;
    public String order_number;
    public String blind_member_id;
    public String create_time;

}
