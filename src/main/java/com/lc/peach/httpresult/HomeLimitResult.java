/*
 * Response whose result lists limit intervals, each with its goods, countdown, end time, name and
 * id.
 */
package com.lc.peach.httpresult;

import com.lc.peach.entity.LimitGoods;

import java.util.List;

public class HomeLimitResult extends BaseDataResult {

    public List<LimitItemData> result;

    public class LimitItemData {
        public List<LimitGoods> list;
        public int count_down;
        public String end_time;
        public String interval_name;
        public String limit_interval_id;
    }
}
