/*
 * One comment in a post's discussion, stored entirely as strings and nested in
 * BBSBean.discuss_list.
 */
package com.lc.peach.entity;

public class EvaBean {
    public String moments_discuss_id;
    public String moments_id;
    public String create_time;
    public String update_time;
    public String content;
    public String member_id;
    public String blind_member_id;
    public String human_date;
    public String to_member_id;
    public String avatar;
    public String nickname;
}
