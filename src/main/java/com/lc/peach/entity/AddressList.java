/*
 * A page of Address entries with paging counters, kept in an eagerly built inner ResultBean so
 * result and its data list are never null on a new object.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class AddressList {
    public int code;
    public ResultBean result = new ResultBean();

    public class ResultBean {
        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<Address> data = new ArrayList<>();
    }
}
