/*
 * Sends a chat message to to_member_id and parses the reply with Gson into Info, whose data object
 * holds the tube_id returned by the server. The constructor copies the text into both content and
 * message.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/send_message")
public class MsgSendPost extends BaseAsyPostForm<MsgSendPost.Info> {

    public String to_member_id;
    public String member_id;//会员id
    public String content;//消息内容
    public String tube_id = "";
    public String message;
    public String is_store;


    public MsgSendPost(String to_member_id,String content, AsyCallBack<Info> back) {
        super(back);
        this.to_member_id = to_member_id;
        this.content = content;
        this.is_store = is_store;
        // content is also copied into message, so both fields carry the same text.
        this.message = content;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // As in the parse step of the message list, the reply's message is exposed through TOAST
        // before the full Gson mapping.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        return new Gson().fromJson(t.toString(), Info.class);
    }

    public class Info {
        public String message;
        public int code;

        /**
         * Private, with a getter and setter; Gson fills it directly from the reply's data key by
         * field name.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public class DataBean {
            private int tube_id;

            public int getTube_id() {
                return tube_id;
            }

            public void setTube_id(int tube_id) {
                this.tube_id = tube_id;
            }
        }
    }
}
