/*
 * Sends a quantity for a logged-in cart row, identified by cart_id, through cart/add_number.
 * number is an int and is 0 when not set. After the base parser, the JSON becomes Info, or null if
 * mapping throws.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/add_number")
public class AddGoodNumberPost extends BaseAsyPostForm<Info> {


    public int number;
    public String cart_id;

    public AddGoodNumberPost(AsyCallBack<Info> callBack) {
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
