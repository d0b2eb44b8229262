/*
 * A single static value, written by HomeRushTimerView.setDownTime and never cleared there.
 */
package com.lc.peach.view.timer;

/**
 * 首页限时抢购倒计时最近一次设置的剩余毫秒数，列表重新绑定时共用。
 */
public class TimeCurrent {

    public static long currentMills;
}
