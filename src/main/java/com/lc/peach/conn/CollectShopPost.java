/*
 * Posts a store_id, which defaults to an empty string, to store/collect_store and maps the reply
 * onto the shared Info bean.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * store/collect_store 收藏店铺/取消收藏
 */
@HttpInlet("store/collect_store")
public class CollectShopPost extends BaseAsyPostForm<Info> {

    public String store_id="";
    public CollectShopPost(AsyCallBack<Info> back) {
        super(back);
    }
    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // A conversion failure is printed and produces null instead of an exception.
        try{
            return JsonUtil.parseJsonToBean(jsonObject.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
