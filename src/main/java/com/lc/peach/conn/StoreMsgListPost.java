/*
 * Requests a page of stored chat records for member_id. The parser copies the message into the
 * inherited TOAST field and lets Gson map the whole response onto Info, where result holds paging
 * figures and a list of MSGBean entries.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.MSGBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 产看聊天记录
 */
@HttpInlet("blind/user_store_chat_list")
public class StoreMsgListPost extends BaseAsyPostForm<StoreMsgListPost.Info> {
    public String member_id;

    public StoreMsgListPost(AsyCallBack<StoreMsgListPost.Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        TOAST = info.message = jsonObject.optString("message");
        info.code = jsonObject.optInt("code");
        return new Gson().fromJson(jsonObject.toString(), Info.class);
    }

    public class Info {
        /**
         * Filled from a top-level key. The DataBean field of the same name is filled separately
         * from inside "result", so one can be 0 while the other is set.
         */
        public int total_unread_count;
        public int code;
        public String message;
        public DataBean result;

        public class DataBean {
            public int per_page;
            public int last_page;
            public List<MSGBean> data;
            public int total;
            public int current_page;
            public int total_unread_count;


        }
    }
}
