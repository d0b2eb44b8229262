/*
 * Looks up price, stock and image for one chosen attribute set of a goods item, given goods_id,
 * goods_attr and type. The reply's message is kept in Info and in TOAST. When code is 0 and result
 * exists, the attribute fields are copied into Info and it is returned. Otherwise parser returns
 * null, and the message is left only in TOAST.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/attr_find")
public class GetPriceAndImagePost extends BaseAsyPostForm<GetPriceAndImagePost.Info> {

    public String goods_id;
    public String goods_attr;
    public String type;

    public GetPriceAndImagePost(AsyCallBack<GetPriceAndImagePost.Info> back) {
        super(back);
    }

    @Override
    protected GetPriceAndImagePost.Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);

        Info info = new GetPriceAndImagePost.Info();
        info.message = jsonRoot.optString("message");
        TOAST=info.message;
        info.code = jsonRoot.optInt("code");

        JSONObject data = jsonRoot.optJSONObject("result");
        if (info.code == 0 && data != null){
            // shopPrice is the only price turned into a number, so "12.50" becomes 12.5f. The
            // group, cut and time-limit prices stay as text.
            info.shopPrice = Float.valueOf(data.optString("attr_shop_price"));
            info.groupPrice = data.optString("attr_group_price");
            info.cutPrice = data.optString("attr_cut_price");
            info.limitPrice = data.optString("attr_time_limit_price");
            // optInt gives a stock of 0 when attr_goods_number is missing.
            info.goodsNumber = data.optInt("attr_goods_number");
            info.attrFile = data.optString("attr_file");
            info.image = data.optString("attr_file_img");//所选择的商品图片

            info.products_id=data.optString("products_id");//规格id
            info.is_vip=data.optString("is_vip");
            info.attr_maodou_deduct=data.optString("attr_maodou_deduct");
            info.attr_point_deduct=data.optString("attr_point_deduct");
            // discount is read from the root object, not from result, and optInt gives 0 when it
            // is absent.
            info.discount=jsonRoot.optInt("discount");//折扣
            return info;
        }
        return null;
    }

    public class Info{

        public int code;
        public float shopPrice;
        public String groupPrice;
        public String cutPrice;
        public String limitPrice;
        public int goodsNumber;
        public String message;
        public String attrFile;
        public String image;

        public String products_id;
        public String is_vip;
        public String attr_maodou_deduct;
        public String attr_point_deduct;
        public int discount;
    }
}
