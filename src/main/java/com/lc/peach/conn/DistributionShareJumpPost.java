/*
 * Posts to the share jump endpoint and maps the whole reply, not only its data part, onto an
 * Invoke bean through JsonUtil. After the superclass parser has run, any mapping failure is
 * printed and turned into a null result.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Invoke;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/jumpSign")
public class DistributionShareJumpPost extends BaseAsyPost<Invoke> {
    public DistributionShareJumpPost(AsyCallBack<Invoke> back) {
        super(back);
    }

    @Override
    protected Invoke parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Invoke.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
