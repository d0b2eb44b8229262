package com.lc.peach.conn;

import com.lc.peach.entity.Adv;
import com.lc.peach.entity.IntegralHomeInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Head of the points mall: the user's avatar, nickname, points, sign-in state and streak, and
 * the mall's advert.
 */
@HttpInlet("integral/index")
public class IntegralHomePost extends BaseAsyPostForm<IntegralHomeInfo> {

    public IntegralHomePost(AsyCallBack<IntegralHomeInfo> back) {
        super(back);
    }

    /**
     * result: memberInfo {avatar, nickname, integral, pay_points, sign_state ("1" signed in
     * today), continuous_days}, adv {type, file, content}. Non-zero codes are failures; a
     * missing advert is an empty one.
     */
    @Override
    protected IntegralHomeInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        IntegralHomeInfo info = new IntegralHomeInfo();
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            result = new JSONObject();
        }
        JSONObject member = result.optJSONObject("memberInfo");
        if (member != null) {
            info.memberInfo.avatar = member.optString("avatar");
            info.memberInfo.nickname = member.optString("nickname");
            info.memberInfo.integral = member.optString("integral", "0");
            info.memberInfo.pay_points = member.optString("pay_points", "0");
            info.memberInfo.sign_state = member.optString("sign_state", "0");
            info.memberInfo.continuous_days = member.optString("continuous_days", "0");
        }
        info.adv = new Adv();
        JSONObject adv = result.optJSONObject("adv");
        if (adv != null) {
            info.adv.type = adv.optString("type");
            info.adv.file = adv.optString("file");
            info.adv.content = adv.optString("content");
        }
        return info;
    }
}
