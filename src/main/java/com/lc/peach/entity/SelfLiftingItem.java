/*
 * Describes one pickup point with store, contact, address, opening-time and coordinate fields. lat
 * and lng are doubles that start at 0.0, and distance is kept as a string.
 */
package com.lc.peach.entity;

import java.io.Serializable;

public class SelfLiftingItem implements Serializable {
    public String address;
    public String anme;
    public String area;
    public String city;
    public String store_id;
    public String contacts_name;
    public double lat;
    public double lng;
    public String phone;
    public String province;
    public String start_time;
    public String end_time;
    public String week;
    public String id;
    public String distance;

    /**
     * Selection flag, false until set.
     */
    public boolean isSelect;
}
