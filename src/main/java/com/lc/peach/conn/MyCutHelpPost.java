/*
 * Queries help records for one cut activity, identified by goods_id, cut_activity_id and
 * goods_attr. It maps the whole reply onto MyCutHelpModle via JsonUtil, and a mapping exception is
 * printed and returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.MyCutHelpModle;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("bargain/my_cut_help")
public class MyCutHelpPost extends BaseAsyPostForm<MyCutHelpModle> {

    public String goods_id;
    public String cut_activity_id;
    public String goods_attr;

    public MyCutHelpPost(AsyCallBack<MyCutHelpModle> back) {
        super(back);
    }

    @Override
    protected MyCutHelpModle parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), MyCutHelpModle.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
