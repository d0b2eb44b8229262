/*
 * Maps the reply's code and message onto Info through JsonUtil. If mapping throws, the stack trace
 * is printed and null is returned, so the callback gets null instead of an exception. The same
 * call serves both claiming and exchanging, depending on type.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 领取一张券（type "1"），或用积分兑换一张券（type "2"）。
 */
@HttpInlet("coupon/receive_coupon")
public class CouponReceivePost extends BaseAsyPostForm<Info> {

    public String coupon_id;
    public String type = "1";

    public CouponReceivePost(AsyCallBack<Info> back) {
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
