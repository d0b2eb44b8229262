/*
 * Posts the endorser application form and maps the whole reply onto Info through
 * JsonUtil.parseJsonToBean. The six form fields start as empty strings rather than null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 提交成为代言人（分销员）的申请表；表里有哪些项由 distribution_become/distribution_form_set 决定，
 * 没显示的项传空字符串。sex "1" 男、"2" 女。
 */
@HttpInlet("distribution_become/apply_distributor")
public class DistributionApplyPost extends BaseAsyPostForm<Info> {

    public String real_name = "";
    public String id_card = "";
    public String wechat_no = "";
    public String phone = "";
    public String sex = "";
    public String address = "";

    public DistributionApplyPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            // When mapping fails, the stack trace is printed and null is returned instead of
            // throwing.
            e.printStackTrace();
            return null;
        }
    }
}
