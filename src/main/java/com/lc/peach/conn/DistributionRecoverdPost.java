/*
 * Fetches a paged list of distribution withdrawal records and turns the JSON reply into an Info
 * holding paging counts and CashConItem rows. The parser first passes the reply to the superclass,
 * then copies message and code. Only when code is 0 does it read data.total, per_page and
 * current_page, and then walk the nested data array, building one item per entry.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.recycler.item.CashConItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("distribution_withdrawal/record")
public class DistributionRecoverdPost extends BaseAsyPostForm<DistributionRecoverdPost.Info> {
    /**
     * Read once, when the object is built, so a later change to the stored distribution id does
     * not reach a request object that already exists.
     */
    public String distribution_id = MyApplication.basePreferences.getDistributionId();
    /**
     * Defaults to the first page.
     */
    public int page = 1;
    public DistributionRecoverdPost(AsyCallBack<Info> back) {
        super(back);
    }
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info index = new Info();
        TOAST = index.message = t.optString("message");
        index.code = t.optInt("code");

        if (index.code == 0) {
            JSONObject dataObject = t.optJSONObject("data");
            if (dataObject != null){
                index.total = dataObject.optInt("total");
                index.per_page = dataObject.optInt("per_page");
                index.current_page = dataObject.optInt("current_page");

                JSONArray dataArray = dataObject.optJSONArray("data");
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.optJSONObject(i);
                        CashConItem item = new CashConItem();
                        item.id = object.optString("distribution_withdraw_id");
                        item.order = object.optString("withdraw_number");
                        item.time = object.optString("apply_time");
                        item.money = object.optString("price");
                        item.state = object.optString("status");
                        String d_type = object.optString("distribution_type");
                        // Inverts the server flag into the item's type. Example: "1" becomes "0",
                        // while any other value becomes "1", including a missing field, which
                        // optString reads as an empty string.
                        item.type = d_type.equals("1") ? "0" : "1";
                        index.list.add(item);
                    }
                }
            }

        }
        // A non-zero code or a missing data object still returns an Info, with an empty list and
        // zero counts, never null.
        return index;
    }


    public class Info {
        public int code;
        public String message;
        public int total;
        public int per_page;
        public int current_page;
        public List<CashConItem> list = new ArrayList<>();
    }
}
