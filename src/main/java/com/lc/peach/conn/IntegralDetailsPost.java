/*
 * Maps one page of the integral/detail response into an IntegralDetailBean through JsonUtil. type
 * defaults to an empty string and page to 1, and a mapping failure is printed and returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.IntegralDetailBean;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分明细
 */
@HttpInlet("integral/detail")
public class IntegralDetailsPost extends BaseAsyPostForm<IntegralDetailBean> {
    public String type = "";
    public int page =1;
    public IntegralDetailsPost(AsyCallBack<IntegralDetailBean> back) {
        super(back);
    }

    @Override
    protected IntegralDetailBean parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), IntegralDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
