/*
 * Plain holder of five string fields. scene starts as "1" and the others start null.
 */
package com.lc.peach.entity;

public class ScanQRCodeBean {
    public String scene = "1";
    public String from;
    public String goods_id;
    public String id;
    public String type;
}
