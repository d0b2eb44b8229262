/*
 * Sends user feedback, with its content, contact details, a file value and a feedback type held in
 * public fields. parser maps the JSON reply onto an Info bean after the base parser has run. If
 * mapping throws, the stack trace is printed and null is returned.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/feedback")
public class FeedBackPost extends BaseAsyPostForm<Info> {

    public String content;//反馈内容
    public String contact;//联系方式
    public String file;
    public String type;//反馈类型

    public FeedBackPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);

        try {
            return JsonUtil.parseJsonToBean(jsonRoot.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
