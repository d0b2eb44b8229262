/*
 * Handles the blind/information profile response, whose request class declares a set of
 * personal-detail fields and returns code and message as an Info. parser sets TOAST from message,
 * then maps the whole response to a new Info with Gson, so the locally filled Info is not what the
 * caller receives.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/information")
public class InfoPerfectPost extends BaseAsyPostForm<InfoPerfectPost.Info> {

    public String nickname;
    public String truename;
    public String sex;
    public String wechat_code;
    public String avatar;
    public String birthday;
    public String family;
    public String age;
    public String height;
    public String education;
    public String income;
    public String home_address;
    public String work_address;
    public String marriage;
    public String house;
    public String car;
    public String member_id;
    public String jiaoyou;

    public String other;
    public String multiple_file;

    public InfoPerfectPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        // Gson leaves any absent key at its default, so a response without code yields 0.
        return new Gson().fromJson(o.toString(), Info.class);
    }

    public class Info {
        public int code;
        public String message;
    }
}
