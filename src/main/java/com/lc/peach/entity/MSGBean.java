/*
 * Holds one chat conversation row: the other member's identity, last message text and times, ban
 * flags, read count and store details, plus nested message_data with an unread count and a last
 * message. Public fields are read directly; the last four fields are private and reached through
 * getters and setters. Gson @SerializedName maps the JSON keys onto the X-suffixed nested fields.
 */
package com.lc.peach.entity;

import com.google.gson.annotations.SerializedName;

public class MSGBean {
    public String last_msg;
    public String to_member_id;
    public String to_member_avatar;
    public String to_member_nickname;

    public int type;
    public String im_log_id;

    /**
     * 该用户是否被禁言 0 否 1 是
     */
    public int is_banned;

    /**
     * 对方是否没被禁言 0 否 1 是
     */
    public int is_banned_bei;
    public int sex;
    public String age;
    public String truename;
    public String user_avatar;
    public String member_id;
    public int read_count;
    public String avatar;
    public String nickname;
    public String message;
    public String create_time;
    public String last_time;
    public String update_time;

    public String store_name;
    public String store_avatar;
    public String user_name;
    public String tube_id;
    /**
     * These four are private, so callers must use the accessors below; Gson still fills private
     * fields through reflection.
     */
    private int is_store;
    private int store_id;
    private String delete_time;
    private MessageDataBean message_data;

    public int getIs_store() {
        return is_store;
    }

    public void setIs_store(int is_store) {
        this.is_store = is_store;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public MessageDataBean getMessage_data() {
        return message_data;
    }

    public void setMessage_data(MessageDataBean message_data) {
        this.message_data = message_data;
    }

    /**
     * Static, so it can be created without an MSGBean; it carries the unread_count and last
     * message found under message_data.
     */
    public static class MessageDataBean {
        /**
         * unread_count : 0
         * last_msg : {"tube_id":1234,"message":"会员IM消息1","create_time":"2022-04-24 16:25:25","member_id":100}
         */

        private int unread_count;
        /**
         * The JSON key last_msg lands in last_msgX, so this name differs from MSGBean's own
         * last_msg string field.
         */
        @SerializedName("last_msg")
        private LastMsgBean last_msgX;

        public int getUnread_count() {
            return unread_count;
        }

        public void setUnread_count(int unread_count) {
            this.unread_count = unread_count;
        }

        public LastMsgBean getLast_msgX() {
            return last_msgX;
        }

        public void setLast_msgX(LastMsgBean last_msgX) {
            this.last_msgX = last_msgX;
        }

        public class LastMsgBean {
            /**
             * tube_id : 1234
             * message : 会员IM消息1
             * create_time : 2022-04-24 16:25:25
             * member_id : 100
             */

            @SerializedName("tube_id")
            private int tube_idX;
            /**
             * tube_idX and member_idX are ints here, while MSGBean's top-level tube_id and
             * member_id are strings.
             */
            @SerializedName("message")
            private String messageX;
            @SerializedName("create_time")
            private String create_timeX;
            @SerializedName("member_id")
            private int member_idX;

            public int getTube_idX() {
                return tube_idX;
            }

            public void setTube_idX(int tube_idX) {
                this.tube_idX = tube_idX;
            }

            public String getMessageX() {
                return messageX;
            }

            public void setMessageX(String messageX) {
                this.messageX = messageX;
            }

            public String getCreate_timeX() {
                return create_timeX;
            }

            public void setCreate_timeX(String create_timeX) {
                this.create_timeX = create_timeX;
            }

            public int getMember_idX() {
                return member_idX;
            }

            public void setMember_idX(int member_idX) {
                this.member_idX = member_idX;
            }
        }
    }
}
