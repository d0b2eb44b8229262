package com.lc.peach.conn;

import com.lc.peach.entity.IsBecomeModel;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * After an order is paid, tells whether it made the user an endorser (has_distribution,
 * has_distributor, distribution_id, is_first_tobe), for the order success screen.
 */
@HttpInlet("distribution_become/is_become")
public class DistributionBecome extends BaseAsyPostForm<IsBecomeModel> {

    /**
     * Number of the paid order.
     */
    public String out_trade_no;

    public DistributionBecome(AsyCallBack<IsBecomeModel> back) {
        super(back);
    }

    /**
     * Maps the whole reply onto IsBecomeModel with Gson; a non-zero code or a reply that cannot be mapped
     * is a failure.
     */
    @Override
    protected IsBecomeModel parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        try {
            return JsonUtil.parseJsonToBean(t.toString(), IsBecomeModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
