/*
 * Posts goods_id and store_id to goods/collect_goods and maps the reply onto the shared Info bean.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * goods/collect_goods 收藏商品/取消收藏
 */
@HttpInlet("goods/collect_goods")
public class CollectGoodPost extends BaseAsyPostForm<Info> {

    /**
     * Unlike the other request fields in these classes, both ids start as null rather than an
     * empty string.
     */
    public String goods_id;
    public String store_id;
    public CollectGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // Conversion errors are printed and turned into a null result.
        try{
            return JsonUtil.parseJsonToBean(jsonObject.toString(),Info.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
