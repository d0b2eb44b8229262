/*
 * Order, item and shipping values, all stored as strings.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodItem {

    public String integral_order_id;
    public String integral_id;
    public String integral_name;
    public String file;
    public String integral;
    public String price;
    public String attr;
    public String status;
    public String express_name;
    public String express_number;
    public String express_value;
    /**
     * sale_number defaults to "0" and impletionList to an empty list, so both are non-null on a
     * fresh object.
     */
    public String sale_number = "0";

    public List<String> impletionList = new ArrayList<>();
}
