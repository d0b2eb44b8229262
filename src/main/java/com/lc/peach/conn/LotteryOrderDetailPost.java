/*
 * Maps the whole lottery order detail response onto a LotteryOrderBean with Gson, so the bean's
 * field names must match the JSON keys. No code check is made; the bean is returned as Gson builds
 * it.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.LotteryOrderBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("lottery_activity/order_info")
public class LotteryOrderDetailPost extends BaseAsyPost<LotteryOrderBean> {

    public String order_id;
    public LotteryOrderDetailPost(AsyCallBack<LotteryOrderBean> back) {
        super(back);
    }

    @Override
    protected LotteryOrderBean parser(JSONObject object) throws Exception {

        Gson  gson= new Gson();
        LotteryOrderBean info = gson.fromJson(object.toString(),LotteryOrderBean.class);

        return info;
    }



}
