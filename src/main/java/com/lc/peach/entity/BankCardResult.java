/*
 * Adds a paged result of BankCardItem entries to the code and message inherited from BaseModle.
 */
package com.lc.peach.entity;

import java.util.List;

public class BankCardResult extends BaseModle {

    public BankCardData result;

    public class BankCardData {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;

        /**
         * Null until assigned.
         */
        public List<BankCardItem> data;

    }


}
