package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The account header of the settings page: avatar, nickname and user name.
 */
@HttpInlet("setting/index")
public class SettingPost extends BaseAsyPostForm<SettingPost.Info> {

    public SettingPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result: avatar ("" when none), nickname, username. Non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        JSONObject result = t.optJSONObject("result");
        if (t.optInt("code") != 0 || result == null) {
            return null;
        }
        Info info = new Info();
        info.message = t.optString("message");
        info.avatar = result.optString("avatar");
        info.nickname = result.optString("nickname");
        info.username = result.optString("username");
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String avatar;
        public String nickname;
        public String username;
    }
}
