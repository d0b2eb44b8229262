package com.lc.peach.conn;

import com.lc.peach.entity.BaseModle;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Unbinds a bank card.
 */
@HttpInlet("card/delete")
public class DeleteBankCardPost extends BaseAsyPostForm<BaseModle> {

    /**
     * Card id.
     */
    public String id;

    public DeleteBankCardPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    /**
     * Maps the reply (code and message) onto BaseModle; a reply that cannot be mapped is printed and
     * reported as a failure.
     */
    @Override
    protected BaseModle parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
