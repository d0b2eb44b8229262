/*
 * Holds one phone string and implements Serializable.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * 达达商家电话
 */
public class OrderDistTel extends Item implements Serializable {
    public String phone;
}
