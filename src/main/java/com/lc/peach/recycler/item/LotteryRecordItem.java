/*
 * Holds one lottery record: time, prize, user id, nickname and phone, all as strings.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class LotteryRecordItem extends Item {
    /**
     * 时间
     */
    public String lottery_time;

    /**
     * 奖品标题
     */
    public String prize_title;

    /**
     * 用户id
     */
    public String member_id;

    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 用户手机号
     */
    public String phone;
}
