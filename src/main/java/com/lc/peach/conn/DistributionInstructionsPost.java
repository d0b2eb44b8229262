package com.lc.peach.conn;

import com.lc.peach.entity.SelfLiftingItem;
import com.lc.peach.recycler.item.DistributionInsInfo;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * How a goods can reach the user at the user's location: express, city delivery and their
 * freight, and the store's pickup points. Non-zero codes are failures.
 */
@HttpInlet("goods/distribution_info")
public class DistributionInstructionsPost extends BaseAsyPostForm<DistributionInsInfo> {

    public String store_id;
    public String goods_id;
    /**
     * Goods price in yuan, for the free-freight threshold.
     */
    public String goods_price;
    public String lat;
    public String lng;
    public String province;
    public String city;
    public String area;

    public DistributionInstructionsPost(AsyCallBack<DistributionInsInfo> back) {
        super(back);
    }

    /**
     * result: is_express, is_city, is_shop ("1" offered), express_freight_price,
     * city_freight_price, city_freight_msg (why city delivery is not possible), area, take_list
     * (pickup points).
     */
    @Override
    protected DistributionInsInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        DistributionInsInfo info = new DistributionInsInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject r = t.optJSONObject("result");
        if (info.code != 0 || r == null) {
            return null;
        }
        info.is_express = "1".equals(r.optString("is_express"));
        info.is_city = "1".equals(r.optString("is_city"));
        info.is_shop = "1".equals(r.optString("is_shop"));
        info.express_freight_price = r.optString("express_freight_price", "0");
        info.city_freight_price = r.optString("city_freight_price", "0");
        info.city_freight_msg = r.optString("city_freight_msg");
        info.area = r.optString("area", area);
        JSONArray takes = r.optJSONArray("take_list");
        if (takes != null) {
            for (int i = 0; i < takes.length(); i++) {
                JSONObject take = takes.optJSONObject(i);
                if (take == null) {
                    continue;
                }
                try {
                    info.list.add(JsonUtil.parseJsonToBean(take.toString(), SelfLiftingItem.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }
}
