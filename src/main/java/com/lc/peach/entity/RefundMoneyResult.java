/*
 * Extends BaseModle with a result that holds max_total and sub_freight_price as strings, both
 * starting empty.
 */
package com.lc.peach.entity;

public class RefundMoneyResult extends BaseModle {

    public MoneyResult result;

    public class MoneyResult {
        public String max_total = "";
        public String sub_freight_price = "";
    }
}
