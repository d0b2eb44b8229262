package com.lc.peach.conn;

import com.lc.peach.entity.HelpCenterList;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The help centre: article categories, each with its article titles.
 */
@HttpInlet("setting/help_center")
public class HelpCenterPost extends BaseAsyPostForm<HelpCenterList> {

    public HelpCenterPost(AsyCallBack<HelpCenterList> back) {
        super(back);
    }

    /**
     * Maps the whole reply onto HelpCenterList with Gson; a non-zero code or a reply that cannot be mapped
     * is a failure.
     */
    @Override
    protected HelpCenterList parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        try {
            return JsonUtil.parseJsonToBean(t.toString(), HelpCenterList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
