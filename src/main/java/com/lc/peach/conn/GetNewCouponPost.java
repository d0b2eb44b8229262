/*
 * Sends the get_coupon request, which has no fields of its own, and maps the whole JSON reply onto
 * Info after the base parser has run. If mapping throws, the stack trace is printed and parser
 * returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet ( "index/get_coupon" )
public class GetNewCouponPost extends BaseAsyPost<Info> {

    public GetNewCouponPost(AsyCallBack<Info> back) {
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
