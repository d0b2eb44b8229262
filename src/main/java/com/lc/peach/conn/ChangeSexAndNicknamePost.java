package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Changes one item of the user's profile; other names the item ("sex", "avatar" or "nickname") and
 * the field of that name carries the new value.
 */
@HttpInlet("my/update_info")
public class ChangeSexAndNicknamePost extends BaseAsyPostForm<Info> {

    /**
     * Which item changes: "sex", "avatar" or "nickname".
     */
    public String other;
    /**
     * "1" man, "0" woman.
     */
    public String sex;
    /**
     * Uploaded picture address.
     */
    public String avatar;
    public String nickname;

    public ChangeSexAndNicknamePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the reply (code and message) onto Info; a reply that cannot be mapped is printed and
     * reported as a failure.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
