/*
 * Describes one product as public fields covering shop, group, cut and limit pricing, cart state,
 * attributes and tags. Two constructors build it and a toString dumps it. Many strings and the
 * lists start non-null, so a fresh object can be read without null checks on those fields.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing it works only if every referenced element type, including Item and the contents of
 * attrList and tagList, is serializable as well.
 */
public class GoodItem extends Item implements Serializable {
    public String thumb_img;
    public String id;
    public String number;
    public String title;
    /**
     * price, products_id and cart_id start as empty strings rather than null.
     */
    public String price = "";
    public String products_id = "";
    public String cart_id = "";
    public List<String> impletionList = new ArrayList<>();
    public String attr;
    public String shopName;
    public double exchange_num;
    public double available_sale;
    public String member_id;
    public String integral;//积分
    public String group_success_num;//成团用户
    public String type;
    public String store_id;
    public String cart_file;
    //商城
    public String shop_price;
    public String market_price;
    public String show_price;
    public String sales_volume;

    /**
     * These markers are strings defaulting to "0", not ints or booleans, so checks on them must
     * compare strings.
     */
    public String is_group = "0";
    public String is_bargain = "0";
    public String is_limit = "0";
    public String is_two = "0";
    public String is_esp = "0";
    //团购
    public String freight_status;
    public String shop;
    public String group_price;
    public String cut_price;
    public String limit_price;
    public String goods_number;
    public String group_num;

    public String states;
    public String up_shelf_time;
    public String is_vip;
    public String down_shelf_time;

    public int star;
    public int discount;
    public boolean tabShop;

    public List<GoodAttributeEntity> attrList = new ArrayList<>();
    /**
     * come starts at 1 rather than the int default of 0.
     */
    public int come = 1;
    /**
     * Like the markers above, these are non-null "0" strings on a fresh object.
     */
    public String is_distributor = "0";
    public String is_distribution = "0";
    public List<TagEntity> tagList = new ArrayList<>();
    public int cart_number;
    public float integral_ratio;

    /**
     * Sets only thumb_img and id. Every other field keeps its initializer or Java default, so
     * price is "" and star is 0.
     */
    public GoodItem(String thumb_img, String id) {
        this.thumb_img = thumb_img;
        this.id = id;
    }

    /**
     * Leaves every field at its initializer, so the lists are empty and the markers are "0".
     */
    public GoodItem() {

    }

    /**
     * Prints every declared field as name=value and wraps strings in single quotes, so a null
     * string shows as 'null'. Lists print through their own toString, which expands each attrList
     * and tagList element. The last six fields appear in a different order from their
     * declarations.
     */
    @Override
    public String toString() {
        return "GoodItem{" +
                "thumb_img='" + thumb_img + '\'' +
                ", id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", products_id='" + products_id + '\'' +
                ", cart_id='" + cart_id + '\'' +
                ", impletionList=" + impletionList +
                ", attr='" + attr + '\'' +
                ", shopName='" + shopName + '\'' +
                ", exchange_num=" + exchange_num +
                ", available_sale=" + available_sale +
                ", member_id='" + member_id + '\'' +
                ", integral='" + integral + '\'' +
                ", group_success_num='" + group_success_num + '\'' +
                ", type='" + type + '\'' +
                ", store_id='" + store_id + '\'' +
                ", cart_file='" + cart_file + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", market_price='" + market_price + '\'' +
                ", show_price='" + show_price + '\'' +
                ", sales_volume='" + sales_volume + '\'' +
                ", is_group='" + is_group + '\'' +
                ", is_bargain='" + is_bargain + '\'' +
                ", is_limit='" + is_limit + '\'' +
                ", is_two='" + is_two + '\'' +
                ", is_esp='" + is_esp + '\'' +
                ", freight_status='" + freight_status + '\'' +
                ", shop='" + shop + '\'' +
                ", group_price='" + group_price + '\'' +
                ", cut_price='" + cut_price + '\'' +
                ", limit_price='" + limit_price + '\'' +
                ", goods_number='" + goods_number + '\'' +
                ", group_num='" + group_num + '\'' +
                ", states='" + states + '\'' +
                ", up_shelf_time='" + up_shelf_time + '\'' +
                ", is_vip='" + is_vip + '\'' +
                ", down_shelf_time='" + down_shelf_time + '\'' +
                ", star=" + star +
                ", discount=" + discount +
                ", tabShop=" + tabShop +
                ", attrList=" + attrList +
                ", come=" + come +
                ", cart_number=" + cart_number +
                ", integral_ratio=" + integral_ratio +
                ", is_distributor='" + is_distributor + '\'' +
                ", is_distribution='" + is_distribution + '\'' +
                ", tagList=" + tagList +
                '}';
    }
}
