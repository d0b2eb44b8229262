/*
 * Publishes a new moment from text content plus either a set of uploaded file ids or a video id,
 * all passed to the constructor. The reply's message becomes TOAST, and Gson maps message and code
 * into Info for the callback.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/create_moments")
public class BBSPublishPost extends BaseAsyPostForm<BBSPublishPost.Info> {

    public String content;//发布内容
    public String multiple_file;//file_id集合
    public String video;//视频id，带则为视频


    public BBSPublishPost(String content, String multiple_file, String video, AsyCallBack<BBSPublishPost.Info> back) {
        super(back);
        this.content = content;
        this.multiple_file = multiple_file;
        this.video = video;
    }

    @Override
    protected BBSPublishPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        return new Gson().fromJson(t.toString(), Info.class);
    }

    public class Info {
        public String message;
        public int code;
    }
}
