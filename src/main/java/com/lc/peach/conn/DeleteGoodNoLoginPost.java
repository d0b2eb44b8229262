package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Removes lines from the guest cart of this device.
 */
@HttpInlet("login_cart/delete")
public class DeleteGoodNoLoginPost extends BaseAsyPostForm<Info> {

    /**
     * Guest cart line ids, comma-separated.
     */
    public String login_cart_id;
    /**
     * Device id that the guest cart belongs to.
     */
    public String identification = MyApplication.basePreferences.readUUID();

    public DeleteGoodNoLoginPost(AsyCallBack<Info> back) {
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
