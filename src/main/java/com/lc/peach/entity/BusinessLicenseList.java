/*
 * data starts null. Once present, it holds one business_license string and a list of name/path
 * pairs that starts empty.
 */
package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

public class BusinessLicenseList {

    public int code;
    public String message;
    public DataBean data;

    public class DataBean {

        public String business_license;
        public List<OtherLicenceBean> other_licence = new ArrayList<>();

        public class OtherLicenceBean {

            public String name;
            public String path;
        }
    }
}
