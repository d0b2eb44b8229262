package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One bargain (砍价): the goods, its original, current and floor prices, who started it, the
 * time left, and the friends who helped with how much each took off.
 */
@HttpInlet("bargain/detail")
public class CutDetailsGet extends BaseAsyPostForm<CutDetailsGet.Info> {

    public String cut_activity_id;

    public CutDetailsGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        JSONObject r = t.optJSONObject("result");
        if (t.optInt("code") != 0 || r == null) {
            return null;
        }
        Info info = new Info();
        info.code = 0;
        info.message = t.optString("message");
        info.cut_activity_id = r.optString("cut_activity_id", cut_activity_id);
        info.status = r.optString("status", "1");
        info.state = r.optString("state", "1");
        info.goods_id = r.optString("goods_id");
        info.store_id = r.optString("store_id");
        info.products_id = r.optString("products_id");
        info.goods_name = r.optString("goods_name");
        info.file = r.optString("file");
        info.attr = r.optString("attr");
        info.goods_attr = r.optString("goods_attr");
        info.original_price = r.optString("original_price", "0");
        info.present_price = r.optString("present_price", "0");
        info.cut_price = r.optString("cut_price", "0");
        info.nickname = r.optString("nickname");
        info.avatar = r.optString("avatar");
        info.expiration_time = r.optLong("expiration_time");
        info.cut_success_num = r.optString("cut_success_num", "0");
        JSONArray members = r.optJSONArray("help_list");
        if (members != null) {
            for (int i = 0; i < members.length(); i++) {
                JSONObject m = members.optJSONObject(i);
                if (m == null) {
                    continue;
                }
                Info.CutMember member = new Info.CutMember();
                member.help_id = m.optString("help_id");
                member.nickname = m.optString("nickname");
                member.avatar = m.optString("avatar");
                member.cut_price = m.optString("cut_price");
                info.cutMembers.add(member);
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String cut_activity_id;
        /**
         * "1" going on, "2" ordered.
         */
        public String status;
        /**
         * "1" while it can still be cut and paid, "0" once it expired.
         */
        public String state;
        public String goods_id, store_id, products_id, goods_name, file, attr, goods_attr;
        /**
         * Original price, price reached so far and the floor price the bargain aims at.
         */
        public String original_price, present_price, cut_price;
        /**
         * The user who started the bargain.
         */
        public String nickname, avatar;
        /**
         * Seconds left.
         */
        public long expiration_time;
        /**
         * How many bargains of this goods succeeded.
         */
        public String cut_success_num;
        public List<CutMember> cutMembers = new ArrayList<>();

        /**
         * A friend who helped and how much the friend took off.
         */
        public static class CutMember {
            public String help_id, nickname, avatar, cut_price;
        }
    }
}
