/*
 * Submits a payment for out_trade_no with case_pay_type and pay_password to integral/exec, then
 * parses the reply into the shared Info entity through JsonUtil.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/exec")
public class BalancePayGet extends BaseAsyPostForm<Info> {
    /**
     * Empty by default; callers must set it to the order being paid.
     */
    public String out_trade_no = "";

    /**
     * Defaults to "1" unless the caller picks another pay type.
     */
    public String case_pay_type = "1";
    public String pay_password;


    public BalancePayGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
