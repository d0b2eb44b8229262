/*
 * Parses the current timed-sale list response for the home page; the type field picks which result
 * class the whole response is mapped into.
 */
package com.lc.peach.conn;

import com.lc.peach.httpresult.BaseDataResult;
import com.lc.peach.httpresult.HomeLimitResult;
import com.lc.peach.httpresult.HomeLimitSingleResult;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 首页 当前抢购列表
 */
@HttpInlet("index/curLimitList")
public class HomeLimitPost extends BaseAsyPost<BaseDataResult>{
    /**
     * 1 maps the response to HomeLimitResult and 2 to HomeLimitSingleResult; any other value makes
     * parser return null.
     */
    public int type = 1;
    public HomeLimitPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // A mapping failure is printed and swallowed, so the caller receives null instead of an
        // exception.
        try {
            if (type == 1){
                return JsonUtil.parseJsonToBean(o.toString(), HomeLimitResult.class);
            }else if (type ==2){
                return JsonUtil.parseJsonToBean(o.toString(), HomeLimitSingleResult.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
