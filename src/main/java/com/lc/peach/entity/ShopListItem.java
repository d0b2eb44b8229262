/*
 * One shop entry for an adapter list. It extends Item with store, image, address, distance and
 * coordinate fields, plus a list of that shop's goods.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopListItem extends Item {
    public String store_id;
    /**
     * The image fields file, logo and brand_image default to empty strings rather than null.
     */
    public String file = "";
    public String logo = "";
    public String store_name;
    public String brand_image = "";
    public String address;
    public String distance;
    public String type;
    public String collect;
    public double lat;
    public double lng;
    public List<ShopGoodsBean> shop_goods = new ArrayList<>();

    /**
     * Inner goods entry. is_limit, is_bargain and is_group start as "0", and the three promotion
     * prices start as "0.00", so unset values read as those strings instead of null.
     */
    public class ShopGoodsBean {
        public String file = "";
        public String goods_id;
        public String goods_name;
        public String shop_price;
        public String store_id;
        public String is_limit = "0";
        public String is_bargain = "0";
        public String is_group = "0";
        public String group_price = "0.00";
        public String cut_price = "0.00";
        public String time_limit_price = "0.00";
    }
}
