/*
 * Three string fields: pic, id and image.
 */
package com.lc.peach.entity;

public class BannerBean {

    public String pic;
    public String id;
    public String image;
}
