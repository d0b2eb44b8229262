/*
 * Fetches a member's store conversations and maps the whole reply onto Info through
 * JsonUtil.parseJsonToBean. Info exposes getters only. They give the reply's top-level
 * unread_count and a list of ResultBean conversations. Each conversation holds the other member's
 * id, nickname and avatar, a time, and a MessageDataBean with its own unread count and a
 * LastMsgBean that carries the last message text.
 */
package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's conversations with stores (店铺消息): each with the other side, the last message,
 * its time and the unread count, plus the total unread count. Mapped with Gson.
 */
@HttpInlet("blind/store_chat_list")
public class DpMsgListPost extends BaseAsyPostForm<DpMsgListPost.Info> {

    public String member_id;

    public DpMsgListPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Non-zero codes are failures; a missing list is empty.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        // Only the code check returns null; a mapping exception is not caught here and leaves
        // parser as an exception.
        Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        // A missing list is replaced by an empty one, so getResult() can be iterated without a
        // null check.
        if (info.result == null) {
            info.result = new ArrayList<>();
        }
        return info;
    }

    public static class Info {
        private int code;
        private String message;
        /**
         * The reply's top-level count, separate from the per-conversation count in
         * MessageDataBean.
         */
        private int unread_count;
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getUnread_count() {
            return unread_count;
        }

        /**
         * One conversation.
         */
        public static class ResultBean {
            private String tube_id;
            private String member_id;
            private String to_member_id;
            private String to_member_nickname;
            private String to_member_avatar;
            private String create_time;
            /**
             * Starts as an empty bean, so getMessage_data() stays non-null whenever the mapper
             * leaves this field untouched.
             */
            private MessageDataBean message_data = new MessageDataBean();

            public String getTube_id() {
                return tube_id;
            }

            public String getMember_id() {
                return member_id;
            }

            public String getTo_member_id() {
                return to_member_id;
            }

            public String getTo_member_nickname() {
                return to_member_nickname;
            }

            public String getTo_member_avatar() {
                return to_member_avatar;
            }

            public String getCreate_time() {
                return create_time;
            }

            public MessageDataBean getMessage_data() {
                return message_data;
            }
        }

        /**
         * Unread count and last message of a conversation.
         */
        public static class MessageDataBean {
            private int unread_count;
            /**
             * Same default as message_data, so getLast_msg() is non-null unless the mapper
             * overwrites it with null.
             */
            private LastMsgBean last_msg = new LastMsgBean();

            public int getUnread_count() {
                return unread_count;
            }

            public LastMsgBean getLast_msg() {
                return last_msg;
            }
        }

        public static class LastMsgBean {
            private String message;

            public String getMessage() {
                return message;
            }
        }
    }
}
