/*
 * data stays null until assigned. It holds is_open, click and two nested records, dist and cur,
 * each carrying its own distribution_id.
 */
package com.lc.peach.entity;

public class DistriInfomationList {

    public int code;
    public String message;
    public DataBean data;

    public class DataBean {

        public String is_open;
        public String click;
        public DistBean dist;
        public CurBean cur;

        public class DistBean {

            public String distribution_id;
            public String avatar;
            public String nickname;
        }

        public class CurBean {

            public String distribution_id;
            public String audit_status;
        }
    }
}
