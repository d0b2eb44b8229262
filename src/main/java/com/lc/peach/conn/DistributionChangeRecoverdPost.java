package com.lc.peach.conn;

import com.lc.peach.recycler.item.LiftingConItem;
import com.lc.peach.recycler.item.LiftingTimeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An endorser's earnings change records, one page at a time, as list rows: a date row whenever
 * the date changes, then that date's records.
 */
@HttpInlet("distribution_withdrawal/change_record")
public class DistributionChangeRecoverdPost extends BaseAsyPostForm<DistributionChangeRecoverdPost.Info> {

    public String distribution_id;
    public int page = 1;

    /**
     * Date of the last row of the previous page, so a page that goes on with the same date
     * starts without a new date row.
     */
    private String lastDate = "";

    public DistributionChangeRecoverdPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * data: {total, per_page, current_page, data: [{date, record_content, type}]}. The code and
     * message always reach the callback.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (page <= 1) {
            lastDate = "";
        }
        JSONObject data = t.optJSONObject("data");
        if (info.code != 0 || data == null) {
            return info;
        }
        info.total = data.optInt("total");
        info.per_page = data.optInt("per_page");
        info.current_page = data.optInt("current_page");
        JSONArray records = data.optJSONArray("data");
        if (records != null) {
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.optJSONObject(i);
                if (record == null) {
                    continue;
                }
                String date = record.optString("date");
                if (!date.equals(lastDate)) {
                    LiftingTimeItem timeItem = new LiftingTimeItem();
                    timeItem.time = date;
                    info.list.add(timeItem);
                    lastDate = date;
                }
                LiftingConItem conItem = new LiftingConItem();
                conItem.record_content = record.optString("record_content");
                conItem.type = record.optString("type");
                info.list.add(conItem);
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public int total, per_page, current_page;
        /**
         * LiftingTimeItem and LiftingConItem rows in display order.
         */
        public List<Object> list = new ArrayList<>();
    }
}
