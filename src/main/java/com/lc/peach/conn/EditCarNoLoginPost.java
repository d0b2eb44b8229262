/*
 * Posts a cart line update keyed by login_cart_id together with an identification value read from
 * preferences. It maps the reply onto the shared Info entity through JsonUtil, and a mapping
 * failure yields null.
 */
package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/update")
public class EditCarNoLoginPost extends BaseAsyPostForm<Info> {
    public String file,number;
    public String login_cart_id;
    /**
     * Captured when the object is constructed, so readUUID runs once per request object.
     */
    public String identification = MyApplication.basePreferences.readUUID();
    /**
     * Defaults to an empty string rather than null, unlike the other goods fields.
     */
    public String products_id = "";
    public String goods_id, goods_name, goods_attr;
    public String image, price;
    public int inventory;
    public String attr;

    public EditCarNoLoginPost(AsyCallBack<Info> back) {
        super(back);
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
