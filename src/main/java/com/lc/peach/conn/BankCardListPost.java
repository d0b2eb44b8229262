/*
 * Fetches one page from card/index and maps the reply into BankCardResult via JsonUtil. A parse
 * failure is logged and yields null, so it reaches the callback as a null result rather than as an
 * error.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.BankCardResult;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/index")
public class BankCardListPost extends BaseAsyPostForm<BankCardResult> {
    /**
     * Pages start at 1.
     */
    public int page = 1;

    public BankCardListPost(AsyCallBack<BankCardResult> back) {
        super(back);
    }

    @Override
    protected BankCardResult parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), BankCardResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
