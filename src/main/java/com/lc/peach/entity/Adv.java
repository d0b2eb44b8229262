/*
 * An Item-typed holder of three strings: type, file and content.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

public class Adv extends Item {
    public String type;
    public String file;//广告图片
    public String content;
}
