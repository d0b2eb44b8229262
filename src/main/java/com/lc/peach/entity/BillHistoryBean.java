/*
 * Holds the reply that Gson builds for previously used invoice titles, split into three lists by
 * invoice kind. data and its lists start as empty objects, so a reply that leaves a list out still
 * yields an empty list instead of null. A list sent as JSON null still replaces the empty default
 * with null.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Invoice titles used before (invoice_explain/getRiseHistory), mapped with Gson: personal
 * titles, company titles and VAT (tax) titles with their bank details.
 */
public class BillHistoryBean {

    private int code;
    private String message;
    /**
     * Starts as an empty DataBean, so getData is not null when the reply has no data key.
     */
    private DataBean data = new DataBean();

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson matches these lists to the JSON keys personal, company and tax by field name, since
         * no serialized names are declared.
         */
        private List<PersonData> personal = new ArrayList<>();
        private List<CompanyData> company = new ArrayList<>();
        private List<TaxData> tax = new ArrayList<>();

        public List<PersonData> getPersonal() {
            return personal;
        }

        public List<CompanyData> getCompany() {
            return company;
        }

        public List<TaxData> getTax() {
            return tax;
        }

        /**
         * A personal invoice title.
         */
        public static class PersonData {
            private String rise_name;

            public String getRise_name() {
                return rise_name;
            }
        }

        /**
         * A company invoice title with its taxpayer number.
         */
        public static class CompanyData {
            private String rise_name;
            private String taxer_number;

            public String getRise_name() {
                return rise_name;
            }

            public String getTaxer_number() {
                return taxer_number;
            }
        }

        /**
         * A VAT invoice title: company, taxpayer number, registered address and phone, bank and
         * account.
         */
        public static class TaxData {
            private String rise_name;
            private String taxer_number;
            private String address;
            private String phone;
            private String bank;
            private String account;

            public String getRise_name() {
                return rise_name;
            }

            public String getTaxer_number() {
                return taxer_number;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public String getBank() {
                return bank;
            }

            public String getAccount() {
                return account;
            }
        }
    }
}
