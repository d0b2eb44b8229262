/*
 * Holds one address as public fields and extends Item so it can be placed in Item-typed lists; lat
 * and lng default to 0.0 until assigned.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

public class Address extends Item {
    public String is_default;
    public String name;
    public String phone;
    public String area;
    public String address;
    public String province;
    public String city;
    public String street;
    public String location_address;
    public double lat;
    public double lng;
    public String member_address_id;
    public String payType;

}
