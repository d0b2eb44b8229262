/*
 * Maps the home/hot_view response, declared with an article_id field, into a HotDetailsBean
 * through JsonUtil. It returns null when mapping throws, after printing the stack trace.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.HotDetailsBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/hot_view")
public class HotDetailsPost extends BaseAsyPostForm<HotDetailsBean> {
    public String article_id;

    public HotDetailsPost(AsyCallBack<HotDetailsBean> back) {
        super(back);
    }

    @Override
    protected HotDetailsBean parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HotDetailsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
