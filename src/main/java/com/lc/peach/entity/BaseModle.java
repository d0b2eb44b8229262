package com.lc.peach.entity;

/**
 * Common code and message fields, inherited by BankCardResult and CustomerInfoModel.
 */
public class BaseModle {

    public int code;
    public String message;

}
