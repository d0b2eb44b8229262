/*
 * Holds avatar, an int state and a token string. It has no constructor, so the fields are set
 * directly.
 */
package com.lc.peach.eventbus;

public class UserInfo {
    public String avatar;
    public int state;
    public String token;
}
