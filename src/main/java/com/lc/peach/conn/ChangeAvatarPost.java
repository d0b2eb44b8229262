package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Tells the server the user changed the avatar; the new picture itself goes through UploadPicPost
 * and ChangeSexAndNicknamePost.
 */
@HttpInlet("my/update_avatar")
public class ChangeAvatarPost extends BaseAsyPostForm<Info> {

    public ChangeAvatarPost(AsyCallBack<Info> back) {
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
