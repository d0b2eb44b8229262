/*
 * Holds one product review's fields as strings, plus an int star value. pic starts empty rather
 * than null.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 商品详情-评价
 */
public class GoodEvaluateItem extends Item {
    public String nickname, time, pic = "", commentNumber, comment, attr;
    public int start;
    public String is_anonymous;
}
