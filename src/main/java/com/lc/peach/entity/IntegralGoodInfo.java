package com.lc.peach.entity;

import com.lc.peach.recycler.item.AdvertItem;
import com.zcx.helper.adapter.Item;

public class IntegralGoodInfo extends Item {

    /**
     * code : 1
     * message : aliqua aliqua commodo laborum
     * price : minim Excepteur
     * url : laborum ut do et ut
     * add_number : fugiat ad pariatur fugiat
     * integral : pariatur velit dolore dolor adipisicing
     * integral_name : anim qui id
     * id : cillum proide cillum
     */

    public int code;
    public String message;
    public String price;
    public String url;
    public String add_number;
    public String integral;
    public String integral_name;
    public String id;
    public AdvertItem advertItem=new AdvertItem();
}
