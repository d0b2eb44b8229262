package com.lc.peach.conn;

import com.lc.peach.entity.DistriInfomationList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The user's endorser state: data.cur is the user's own endorsement (distribution_id,
 * audit_status) or null, data.dist the endorser the user is bound to.
 */
@HttpInlet("distribution_become/info")
public class DistributionInfomationPost extends BaseAsyPostForm<DistriInfomationList> {

    public DistributionInfomationPost(AsyCallBack<DistriInfomationList> back) {
        super(back);
    }

    /**
     * Maps the whole reply onto DistriInfomationList with Gson; a non-zero code or a reply that cannot be mapped
     * is a failure.
     */
    @Override
    protected DistriInfomationList parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        try {
            return JsonUtil.parseJsonToBean(t.toString(), DistriInfomationList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
