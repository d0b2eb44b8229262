/*
 * Loads mall chat history and maps the whole reply onto XqChatPost.Info with Gson, reusing that
 * result type. Gson errors are not caught here, so they leave parser as exceptions.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/mall_chat_history")
public class DpChatPost extends BaseAsyPostForm<XqChatPost.Info> {
    public String to_member_id;
    public String tube_id;
    public String member_id;

    public DpChatPost(AsyCallBack<XqChatPost.Info> back) {
        super(back);
    }

    @Override
    protected XqChatPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        return new Gson().fromJson(t.toString(), XqChatPost.Info.class);
    }

}
