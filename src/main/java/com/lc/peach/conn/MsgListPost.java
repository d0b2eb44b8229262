/*
 * Requests one page of messages for a conversation given by to_member_id, tube_id and page, and
 * returns the reply parsed by Gson into the nested Info, whose result carries the paging counters
 * and the MSGBean list.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.MSGBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("blind/message_list")
public class MsgListPost extends BaseAsyPostForm<MsgListPost.Info> {

    public String to_member_id;
    public int is_blind = 0;
    public String tube_id;
    public String page;

    public MsgListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The reply's message string goes into the inherited TOAST field whatever the code is.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // Gson maps the full reply by field name, so the names in Info and Data must match the
        // JSON keys exactly.
        return new Gson().fromJson(t.toString(), Info.class);
    }

    public class Info {
        public String message;
        public int code;
        public int is_banned;
        public int is_banned_bei;
        public Data result;

        public class Data {
            public int per_page;
            public int last_page;
            public int total;
            public int current_page;
            public List<MSGBean> data;
        }
    }
}
