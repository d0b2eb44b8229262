package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Removes collected goods; both ids are comma-separated lists of the same goods.
 */
@HttpInlet("goods/delete_collect_goods")
public class DeleteCollectGoodPost extends BaseAsyPostForm<Info> {

    /**
     * Collection record ids, comma-separated.
     */
    public String collect_goods_id;
    /**
     * Goods ids, comma-separated.
     */
    public String goods_id;

    public DeleteCollectGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the reply (code and message) onto Info; a reply that cannot be mapped is printed and
     * reported as a failure.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
