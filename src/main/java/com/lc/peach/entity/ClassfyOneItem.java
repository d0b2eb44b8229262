/*
 * A name/id/pic triple.
 */
package com.lc.peach.entity;

public class ClassfyOneItem {

    public String name;
    public String id;
    public String pic;

    /**
     * The only constructor; it leaves id null.
     */
    public ClassfyOneItem(String name,String pic) {
        this.name = name;
        this.pic = pic;
    }
}
