/*
 * Maps the integral/confirm_receipt response into the shared Info entity, with status defaulting
 * to "2" alongside integral_order_id. Mapping errors are printed, and null is returned.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/confirm_receipt")
public class IntegralConfirmTakePost extends BaseAsyPostForm<Info> {
    public String status ="2";
    public String integral_order_id;

    public IntegralConfirmTakePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
