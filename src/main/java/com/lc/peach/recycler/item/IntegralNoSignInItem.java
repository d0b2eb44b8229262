/*
 * Holds the user's avatar, nickname, points and sign-in state for a check-in header. All fields
 * are strings, so the day count needs parsing before any arithmetic.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

public class IntegralNoSignInItem extends Item {
    /**
     * 用户头像
     */
    public String avatar;

    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 用户美饲
     */
    public String integral;

    /**
     * 连续签到天数
     */
    public String continuous_days;

    /**
     * 当天签到状态
     */
    public String sign_state;

    /**
     * 以集美豆
     */
    public String pay_points;
}
