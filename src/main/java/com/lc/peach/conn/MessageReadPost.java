/*
 * Marks one message, chosen by message_id, as read and maps the reply onto an empty static Info
 * with JsonUtil. Parse exceptions propagate out of parser.
 */
package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("message/read")
public class MessageReadPost extends BaseAsyPostForm<MessageReadPost.Info> {
    public int message_id;

    public MessageReadPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);


        return JsonUtil.parseJsonToBean(object.toString(),Info.class);
    }


    public static class Info {
    }



}
