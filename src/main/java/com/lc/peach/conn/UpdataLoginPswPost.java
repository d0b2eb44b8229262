/*
 * Changes the login password from old_password to password. The reply is parsed into the shared
 * Info entity through JsonUtil, and null is returned when that conversion throws.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/update_password")
public class UpdataLoginPswPost extends BaseAsyPostForm<Info> {
    /**
     * old_password :
     * password :
     */

    public String old_password;
    public String password;

    public UpdataLoginPswPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Only the JsonUtil call is guarded; an exception from super.parser still leaves this
        // method.
        try {
            Info bean = JsonUtil.parseJsonToBean(jsonObject.toString(), Info.class);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
