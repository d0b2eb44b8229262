package com.lc.peach.conn;

import com.lc.peach.MyApplication;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Binds the user to the endorser (superior) whose share brought the user in.
 */
@HttpInlet("distribution_become/bind")
public class DistributionBindPost extends BaseAsyPostForm<Info> {

    /**
     * Distribution id of the inviting endorser; the stored superior id unless the caller sets
     * another.
     */
    public String superior = MyApplication.basePreferences.getSuperiorId();

    public DistributionBindPost(AsyCallBack<Info> back) {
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
