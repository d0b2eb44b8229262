/*
 * Member card fields as strings; the empty constructor leaves all of them null.
 */
package com.lc.peach.entity;

public class MemBerCard {
    public MemBerCard(){

    }

    public String nickname;
    public String rank_name;
    public String growth_value;
    public String usable_money;
    public String card_number;
    public String pay_state;
    public String mark;

}
