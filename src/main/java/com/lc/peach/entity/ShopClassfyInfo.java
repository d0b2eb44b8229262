/*
 * Reply holder with a code, a message and a list of adapter Item entries that starts as an empty
 * ArrayList.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopClassfyInfo {
    public int code;
    public String message;
    public List<Item> list = new ArrayList<>();
}
