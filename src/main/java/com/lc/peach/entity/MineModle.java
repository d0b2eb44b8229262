/*
 * Holds the mine page response: a string code, a message, and data with user info, order status
 * entries, assistant and center assistant entries, distribution status and an encrypt parameter.
 */
package com.lc.peach.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MineModle {

    /**
     * code is a String here, unlike the int code in the other response classes.
     */
    public String code;
    public String message;
    public MineData data;

    public class Encrypt {
        public String parameter;
    }

    public class AssistantData {
        public String img;
        public String title;
        public String key;
        public String count;
    }

    /**
     * Same four fields as AssistantData, declared in a different order; it is the element type of
     * assistant_center.
     */
    public class AssistantData_Center {
        public String title;
        public String key;
        public String img;
        public String count;
    }

    public class OrderStatData {
        public String count;
        public String img;
        public String key;
        public String title;
    }

    public class Distribution {
        public String distribution_status;
        public String distribution_id;
        public String distribution_level_id;
        public String level_title;
        public String level_pos;
        public String mark_alias;
    }

    /**
     * Carries more fields than its sample comment, such as phone, card_number and growth_value.
     */
    public class UserInfo {
        /**
         * avatar : aliqua in sint ad
         * nickname : Duis amet aliquip
         * rank_img : ea magna
         * user : sunt veniam laboris
         */
        public String avatar;
        public String nickname;
        public String phone;
        public String information;
        public String rank_img;
        public String distribution_superior;
        public String card_number;
        public String growth_value;
        public String in_state;
    }

    /**
     * The three lists start empty so they can be looped over before being filled; userInfo,
     * distribution and encrypt start null.
     */
    public class MineData implements Serializable {
        public UserInfo userInfo;
        public ArrayList<OrderStatData> orderStat = new ArrayList<>();
        public ArrayList<AssistantData> assistant = new ArrayList<>();
        public ArrayList<AssistantData_Center> assistant_center = new ArrayList<>();
        public Distribution distribution;
        public Encrypt encrypt;
    }
}
