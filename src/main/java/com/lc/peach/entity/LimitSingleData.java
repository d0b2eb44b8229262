/*
 * Holds one timed sale: its goods list and TimeData with interval id, name, end_time and
 * count_down.
 */
package com.lc.peach.entity;

import java.util.List;

public class LimitSingleData {
    public List<LimitGoods> list;
    public TimeData time;

    public class TimeData {
        public String limit_interval_id;
        public String end_time;
        public String interval_name;
        public long count_down;
    }
}
