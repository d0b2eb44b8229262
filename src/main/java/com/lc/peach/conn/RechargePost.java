package com.lc.peach.conn;

import com.lc.peach.recycler.item.RechargeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge packages of the top-up page: amount, bonus and background picture of each.
 */
@HttpInlet("recharge/index")
public class RechargePost extends BaseAsyPostForm<RechargePost.Info> {

    public RechargePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result: [{recharge_id, money, give_money, file}]. Non-zero codes, and a reply without any
     * package, are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        JSONArray result = t.optJSONArray("result");
        if (t.optInt("code") != 0 || result == null) {
            return null;
        }
        Info info = new Info();
        info.message = t.optString("message");
        for (int i = 0; i < result.length(); i++) {
            JSONObject object = result.optJSONObject(i);
            if (object == null) {
                continue;
            }
            RechargeItem item = new RechargeItem();
            item.recharge_id = object.optString("recharge_id");
            item.money = object.optString("money");
            item.give_money = object.optString("give_money", "0");
            info.list1.add(item);
            info.list2.add(object.optString("file"));
        }
        return info.list1.isEmpty() ? null : info;
    }

    public static class Info {
        public int code;
        public String message;
        /**
         * The packages in page order.
         */
        public List<RechargeItem> list1 = new ArrayList<>();
        /**
         * Background picture of each package, same order.
         */
        public List<String> list2 = new ArrayList<>();
    }
}
