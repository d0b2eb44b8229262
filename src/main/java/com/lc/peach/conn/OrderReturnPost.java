package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Sends back the goods of an approved return: by express (return_type 1: company, its code,
 * tracking number) or to a pickup point (return_type 2: take_id, its phone and the typed return
 * address), with the reason and the uploaded proof pictures.
 */
@HttpInlet("order/return_goods")
public class OrderReturnPost extends BaseAsyPostForm<Info> {

    public String order_goods_refund_id;
    /**
     * "1" by express, "2" to a pickup point.
     */
    public String return_type;
    public String express_name;
    /**
     * Express company code.
     */
    public String express_value;
    public String express_number;
    /**
     * Pickup point id.
     */
    public String take_id;
    public String phone;
    /**
     * The return address typed for a return to a pickup point.
     */
    public String return_address;
    public String return_reason;
    /**
     * Uploaded proof pictures, comma-separated.
     */
    public String return_multiple_file;

    public OrderReturnPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the reply (code and message) onto Info; a reply that cannot be mapped is printed and
     * reported as a failure.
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
