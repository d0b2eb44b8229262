/*
 * One post with author, text, media and counters. The discussion is nested as a page of EvaBean
 * entries in discuss_list.
 */
package com.lc.peach.entity;

import java.util.List;

public class BBSBean {

    public String avatar;
    public String nickname;
    public String content;
    public String eval_num;
    public String blind_member_id;
    public String moments_id;
    public int is_praise;
    public String member_id;
    public int is_own;
    public String create_time;
    public String update_time;
    public String human_date;
    /**
     * discuss_list, its data list and multiple_file are all null until assigned. is_praise, is_own
     * and status are ints, while most other values are strings.
     */
    public DataBean discuss_list;
    public int status;
    public String reason;
    public int praise_num;
    public String video;
    public List<String> multiple_file;

    public class DataBean {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<EvaBean> data;

    }
}
