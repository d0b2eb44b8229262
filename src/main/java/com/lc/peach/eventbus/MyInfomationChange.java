/*
 * Event carrying a new nickname string.
 */
package com.lc.peach.eventbus;

public class MyInfomationChange {
    public String nickname;

    public MyInfomationChange(String nickname) {
        this.nickname = nickname;
    }
}
