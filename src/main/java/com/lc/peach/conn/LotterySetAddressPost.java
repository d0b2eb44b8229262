/*
 * Sends the chosen address for a lottery order and parses the reply into the shared entity Info
 * with JsonUtil. If JsonUtil throws, the stack trace is printed and null is returned instead of
 * the exception propagating.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("lottery_activity/set_addres")
public class LotterySetAddressPost extends BaseAsyPostForm<Info> {

    public String activity_order_id = "";
    public String member_address_id = "";

    public LotterySetAddressPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
