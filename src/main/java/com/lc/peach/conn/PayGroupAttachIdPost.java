package com.lc.peach.conn;

import com.lc.peach.entity.GroupAttachId;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * After a group-buy or bargain order is paid, finds the group (group_activity_attach_id) or the
 * bargain (cut_activity_id) it belongs to, so its detail page can open.
 */
@HttpInlet("order/getGroupAttachId")
public class PayGroupAttachIdPost extends BaseAsyPostForm<GroupAttachId> {

    /**
     * Number of the paid order.
     */
    public String out_trade_no;

    public PayGroupAttachIdPost(AsyCallBack<GroupAttachId> back) {
        super(back);
    }

    /**
     * Mapped with Gson; a non-zero code or a reply without data is a failure.
     */
    @Override
    protected GroupAttachId parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0 || t.optJSONObject("data") == null) {
            return null;
        }
        return JsonUtil.parseJsonToBean(t.toString(), GroupAttachId.class);
    }
}
