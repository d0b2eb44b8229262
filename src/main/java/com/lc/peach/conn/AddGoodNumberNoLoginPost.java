/*
 * Sends a quantity for one row of the device-bound cart through login_cart/add_number. The row is
 * identified by login_cart_id, plus the device UUID read when the instance is built. number is an
 * int, so it is 0 if never set. The result is Info, or null when mapping fails.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/add_number")
public class AddGoodNumberNoLoginPost extends BaseAsyPostForm<Info> {


    public int number;
    public String login_cart_id;
    public String identification=MyApplication.basePreferences.readUUID();

    public AddGoodNumberNoLoginPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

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
