/*
 * Holds one shop's part of an order: status, totals, invoice type, delivery tracking, and the
 * shop's coordinates and contact. Every field is a String or a double, so instances serialize with
 * no extra work.
 */
package com.lc.peach.recycler.item;

import java.io.Serializable;

public class MyOrderShopItem implements Serializable {

    public String order_attach_id;
    /**
     * 1：代付款，2：待发货，3：待收货
     */
    public String status;
    public String subtotal_price, number, store_id, store_name, subtotal_freight_price;
    /**
     * 发票
     * 0：无，1：个人，2：企业
     */
    public String invoice_type;

    /**
     * express_value物流公司价值
     * 1是达达 2是美团
     */
    public String express_number, express_value;

    public String type, order_attach_number;

    public String goods_style;

    /**
     * 点点对应的信息
     */
    public double lat, lng;
    /**
     * dada starts at "1", while phone and logo start null.
     */
    public String phone, logo,dada = "1";
}
