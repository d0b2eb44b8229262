package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Applies for the refund of one order line: refund only, or return the goods and refund. No file
 * of the first commit names this request's path; "order/apply_refund" is this class's choice.
 */
@HttpInlet("order/apply_refund")
public class ApplyRefundPost extends BaseAsyPostForm<Info> {

    public String order_goods_id;
    /**
     * "1" refund only, "2" return the goods and refund.
     */
    public String refund_type = "1";
    public String refund_reason;
    /**
     * Optional further explanation.
     */
    public String refund_explain = "";

    public ApplyRefundPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the reply (code and message) onto Info; a reply that cannot be mapped is a failure.
     */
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
