/*
 * Adds a result holding one phone string to the inherited code and message; result stays null
 * until assigned.
 */
package com.lc.peach.entity;

public class CustomerInfoModel extends BaseModle {

    public class CustomerData {
        public String phone;
    }

    public CustomerData result;


}
