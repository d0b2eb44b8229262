/*
 * Pays for the order given by order_number with pay_pass at integral/redemption_money. It uses the
 * BaseAsyPost base rather than the form-based one and maps the reply into Info with JsonUtil; a
 * parse failure yields null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/redemption_money")
public class BalancePayIntGoodPost extends BaseAsyPost<Info> {

    public String order_number;

    public String pay_pass;

    public BalancePayIntGoodPost(AsyCallBack<Info> back) {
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
