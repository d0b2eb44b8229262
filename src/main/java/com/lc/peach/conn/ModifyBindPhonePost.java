/*
 * Submits a new phone number and its verification code, with type defaulting to an empty string.
 * The reply is parsed into the entity Info via JsonUtil; a parse failure is printed and null is
 * returned.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/update_phone")
public class ModifyBindPhonePost extends BaseAsyPostForm<Info> {


    public String phone;
    public String code;
    public String type ="";

    public ModifyBindPhonePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
