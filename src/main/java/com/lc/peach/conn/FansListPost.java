/*
 * Requests one page of an endorser's fans, filtered by level and ordered by sort and order, and
 * reads the reply field by field into Info. The message and code are always filled in. fans_number
 * and the paging values come from different levels of the reply. Each object entry of result.data
 * becomes a Fan, and entries that are not objects are skipped.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 代言人的粉丝，分页：level "1" 直属粉丝、"2" 间接粉丝；sort 按 "order_number"（订单数）、
 * "income"（累计收益）或 "create_time"（推荐时间）排序，order "desc"/"asc"。回复里的 fans_number 是粉丝总数。
 */
@HttpInlet("distribution/fans_list")
public class FansListPost extends BaseAsyPostForm<FansListPost.Info> {

    public String level = "1";
    public String sort = "create_time";
    public String order = "desc";
    public int page = 1;

    public FansListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The message is read before the code check, so it reaches both Info and TOAST even when
        // the request fails.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // A non-zero code still returns an Info rather than null, carrying the code, the message
        // and an empty list.
        if (info.code != 0) {
            return info;
        }
        // fans_number sits at the top level of the reply, next to result, and defaults to "0".
        info.fans_number = t.optString("fans_number", "0");
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            info.total = result.optInt("total");
            info.per_page = result.optInt("per_page");
            info.current_page = result.optInt("current_page");
            JSONArray data = result.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    if (o == null) {
                        continue;
                    }
                    Fan fan = new Fan();
                    fan.member_id = o.optString("member_id");
                    fan.avatar = o.optString("avatar");
                    fan.nickname = o.optString("nickname");
                    fan.phone = o.optString("phone");
                    // Counts and income stay strings and default to "0" when a fan has none.
                    fan.order_number = o.optString("order_number", "0");
                    fan.income = o.optString("income", "0");
                    fan.create_time = o.optString("create_time");
                    info.list.add(fan);
                }
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String fans_number = "0";
        public int total, per_page, current_page;
        public List<Fan> list = new ArrayList<>();
    }

    /**
     * 一个粉丝：订单数、为代言人带来的累计收益和推荐（绑定）时间。
     */
    public static class Fan {
        public String member_id, avatar, nickname, phone, order_number, income, create_time;
    }
}
