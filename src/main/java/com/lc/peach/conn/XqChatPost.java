package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat history between two members of the blind-date section (相亲), oldest first, and whether
 * either side is muted. Mapped with Gson; the store chat (DpChatPost) shares the result type.
 */
@HttpInlet("blind/chat_history")
public class XqChatPost extends BaseAsyPostForm<XqChatPost.Info> {

    public String to_member_id;
    public String tube_id;
    public String member_id;

    public XqChatPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Non-zero codes are failures; a missing history is empty.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        if (info.data == null) {
            info.data = new ArrayList<>();
        }
        return info;
    }

    public static class Info {
        private int code;
        private String message;
        private List<DataBean> data;
        /**
         * 1 when the user is muted.
         */
        private int is_banned;
        /**
         * 1 when the other side is muted.
         */
        private int is_banned_bei;

        public List<DataBean> getData() {
            return data;
        }

        public int getIs_banned() {
            return is_banned;
        }

        public int getIs_banned_bei() {
            return is_banned_bei;
        }

        /**
         * One message: who sent it (id and avatar), its text and time.
         */
        public static class DataBean {
            private String member_id;
            private String member_avatar;
            private String message;
            private String create_time;

            public String getMember_id() {
                return member_id;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getMessage() {
                return message;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
