/*
 * Carries one int type code, set by the constructor.
 */
package com.lc.peach.entity;

public class Refresh {

    public int type; // 5 购物袋 6操作了地址 7 积分位数操作了....

    public Refresh(int type) {
        this.type = type;
    }
}
