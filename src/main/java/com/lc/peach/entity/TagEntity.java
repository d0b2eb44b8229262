/*
 * Serializable record of five tag strings: tag_id, tag_bind_goods_id, name, content and goods_id.
 */
package com.lc.peach.entity;

import java.io.Serializable;

public class TagEntity implements Serializable {

    public String tag_id;
    public String tag_bind_goods_id;
    public String name;
    public String content;
    public String goods_id;
}
