/*
 * Posts a request carrying goods_id and cart_id and turns the JSON reply into an Info bean: the
 * superclass parser runs first, then JsonUtil maps the whole response object.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/collect")
public class MoveCollectPost extends BaseAsyPostForm<Info> {

    public String goods_id;
    public String cart_id;

    public MoveCollectPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            // Any mapping failure is printed and yields null instead of propagating, so the
            // callback must handle a null Info.
            e.printStackTrace();
            return null;
        }
    }
}
