/*
 * Called by HomeRushTimerView when its countdown reaches zero.
 */
package com.lc.peach.view.timer;

/**
 * 倒计时结束的回调
 */
public interface OnCountDownTimerListener {

    void onFinish();
}
