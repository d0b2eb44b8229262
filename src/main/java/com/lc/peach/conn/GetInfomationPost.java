/*
 * Fetches the current user's profile and copies username, avatar, nickname, sex and phone from
 * result into a plain Info. When code is not 0 or result is absent, only code is set and the
 * profile fields stay null.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet ( "my/info" )
public class GetInfomationPost extends BaseAsyPost<GetInfomationPost.Info> {

    public GetInfomationPost(AsyCallBack<GetInfomationPost.Info> back) {
        super(back);
    }

    @Override
    protected GetInfomationPost.Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);

        GetInfomationPost.Info info = new GetInfomationPost.Info();
        info.code = jsonRoot.optInt("code");

        JSONObject data = jsonRoot.optJSONObject("result");
        if (info.code == 0 && data != null){
            // optString gives an empty string for a key missing from result. So once result is
            // present, none of these fields is left null.
            info.username = data.optString("username");
            info.avatar = data.optString("avatar");
            info.nickname = data.optString("nickname");
            info.sex = data.optString("sex");
            info.phone = data.optString("phone");
        }
        return info;
    }

    public class Info{

        public int code;
        public String username;
        public String avatar;
        public String nickname;
        public String sex;
        public String phone;
    }
}
