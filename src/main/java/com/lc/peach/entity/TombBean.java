/*
 * Holds a member profile: ids, avatar, names, age, grade, personal details and addresses as
 * strings, four int fields, and a multiple_file list of strings.
 */
package com.lc.peach.entity;

import java.util.List;

public class TombBean {

    public int status;
    public String member_id;
    public String blind_member_id;
    public String birthday;
    public String avatar;
    public int sex;
    public String nickname;
    public String truename;
    public String wechat_code;
    public String idcard;
    public String age;
    public int is_banned_bei;
    public int is_banned;
    public String grade_title;
    public String grade_id;
    public String height;
    public String marriage;
    public String house;
    public String car;
    public String family;
    public String income;
    public String other;
    public String home_address;
    public String work_address;
    public String jiaoyou;
    public String education;
    /**
     * Has no initializer, so the list is null until assigned and must be checked before iterating.
     */
    public List<String> multiple_file;
}
