/*
 * Three strings with no behaviour: superiorId, nickname and avatar.
 */
package com.lc.peach.entity;

public class GoodDistributiorInfo {

    public String superiorId;
    public String nickname;
    public String avatar;

    
}
