package com.lc.peach.entity;

import com.lc.peach.recycler.BaseArrayList;

public class IntegralHomeInfo {

    /**
     * code : 9
     * current_page : -24
     * per_page : 72
     * total : 37
     * message : do sit veniam
     * adv : -23439441
     * memberInfo : {"avatar":"voluptate officia cillum enim","integral":"eu reprehenderit","nickname":"sit dolore","pay_points":"eu occaecat nostrud","sign_state":"deserunt","continuous_days":"culpa"}
     */

    public int code;
    public int current_page;
    public int per_page;
    public int total;
    public String message;
    public Adv adv;
    public MemberInfo memberInfo = new MemberInfo();

    public BaseArrayList arrayList = new BaseArrayList();

    public class MemberInfo {
        /**
         * avatar : voluptate officia cillum enim
         * integral : eu reprehenderit
         * nickname : sit dolore
         * pay_points : eu occaecat nostrud
         * sign_state : deserunt   签到状态 0 未签到 1已签到
         * continuous_days : culpa
         */
        public String avatar;
        public String integral;
        public String nickname;
        public String pay_points;
        public String sign_state;
        public String continuous_days;
    }

}
