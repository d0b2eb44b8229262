package com.lc.peach.conn;

import com.lc.peach.recycler.item.GoodDetailInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Details of a special-offer goods (特价); the same sections as GoodDetailsPost, with the goods
 * outside the group, bargain and flash-sale activities.
 */
@HttpInlet("goods/especially_detail")
public class EspeciallyGoodDetailsPost extends BaseAsyPostForm<GoodDetailInfo> {

    public String goods_id;

    public EspeciallyGoodDetailsPost(AsyCallBack<GoodDetailInfo> back) {
        super(back);
    }

    @Override
    protected GoodDetailInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        return GoodDetailsPost.parse(t, false, true);
    }
}
