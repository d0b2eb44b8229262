package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Checks an SMS code sent by sms/send for the same phone and type (1 register or new phone, 2
 * forgot password or old phone).
 */
@HttpInlet("sms/check")
public class CheckSmsPost extends BaseAsyPostForm<Info> {

    public String phone;
    public String code;
    /**
     * Same type as the code was sent with.
     */
    public String type;

    public CheckSmsPost(AsyCallBack<Info> back) {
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
