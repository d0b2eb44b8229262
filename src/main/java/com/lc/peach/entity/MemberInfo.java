package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Member level page (rank/index), mapped with Gson: the user's avatar and growth value, the
 * current and next level, and the list of all levels.
 */
public class MemberInfo {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;
        private int growth_value;
        private NowBean now = new NowBean();
        /**
         * Empty fields (mark and min_points null) at the top level.
         */
        private NextBean next = new NextBean();
        private List<RankListBean> rank_list = new ArrayList<>();

        public String getAvatar() {
            return avatar;
        }

        public int getGrowth_value() {
            return growth_value;
        }

        public NowBean getNow() {
            return now;
        }

        public NextBean getNext() {
            return next;
        }

        public List<RankListBean> getRank_list() {
            return rank_list;
        }

        /**
         * The user's level: its badge text and name.
         */
        public static class NowBean {
            private String mark;
            private String rank_name;

            public String getMark() {
                return mark;
            }

            public String getRank_name() {
                return rank_name;
            }
        }

        /**
         * The next level: its badge text and the growth value it starts at.
         */
        public static class NextBean {
            private String mark;
            private String min_points;

            public String getMark() {
                return mark;
            }

            public String getMin_points() {
                return min_points;
            }
        }

        /**
         * A level of the list: name, starting growth value and icon.
         */
        public static class RankListBean {
            private String rank_name;
            private String min_points;
            private String file2;

            public String getRank_name() {
                return rank_name;
            }

            public String getMin_points() {
                return min_points;
            }

            public String getFile2() {
                return file2;
            }
        }
    }
}
