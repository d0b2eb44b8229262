/*
 * Requests an SMS code for phone, with type and optional WeChat or QQ open ids that default to
 * empty strings. The reply is parsed into the entity Info via JsonUtil; a parse failure is printed
 * and null is returned.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("sms/send")
public class MemberGetCodePost extends BaseAsyPostForm<Info> {
    public String phone;
    public String wechat_open_id = "";
    public String qq_open_id = "";
    public String type;

    public MemberGetCodePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(),Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
