/*
 * Marks all messages read and maps the reply onto an empty static Info with JsonUtil. Exceptions
 * from JsonUtil are not caught here, so they leave parser.
 */
package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("message/allread")
public class MessageAllReadPost extends BaseAsyPostForm<MessageAllReadPost.Info> {

    public MessageAllReadPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);


        return JsonUtil.parseJsonToBean(object.toString(),Info.class);
    }


    /**
     * Static and without fields, so it can be created without an enclosing post and only shows
     * that the reply parsed.
     */
    public static class Info {
    }



}
