/*
 * Adapter Item carrying a content string and a url string.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

public class WebItem extends Item {
    public String content;
    public String url;
}
