/*
 * Resets the login password for a phone number, with the phone and the new password held in public
 * fields, and maps the reply onto Info. The base parser runs first, and a mapping failure prints
 * its stack trace and returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet ( "setting/forget_password" )
public class ForgetLoginPswPost extends BaseAsyPostForm<Info> {

    public String phone;
    public String  password;


    public ForgetLoginPswPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);
        try {
            return JsonUtil.parseJsonToBean(jsonRoot.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
