/*
 * Parses the share activity response into the shared entity Info through JsonUtil. A parse failure
 * has its stack trace printed and yields null rather than an exception.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("lottery_activity/share_activity")
public class LotterySharePost extends BaseAsyPost<Info> {


    public LotterySharePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
