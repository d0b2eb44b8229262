package com.lc.peach.recycler.item;

import com.lc.peach.entity.SelfLiftingItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivery ways and freight of a goods for the buyer's place.
 */
public class DistributionInsInfo implements Serializable {
    public int code;
    public String message;
    /**
     * Which delivery ways the goods offers: express, same-city, pickup in store.
     */
    public boolean is_express, is_city, is_shop;
    public String express_freight_price, city_freight_price, city_freight_msg, area;
    /**
     * Pickup points; starts empty.
     */
    public List<SelfLiftingItem> list = new ArrayList<>();
}
