/*
 * Parses a page of the integral/goods response into an Info holding paging numbers and a
 * BaseArrayList of GoodItem entries. parser copies message and code, and reads result only for
 * code 0; any other code returns the Info with an empty list. Each goods entry gets the request's
 * type copied onto it, so the list items carry the same filter value the request declared.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.BaseArrayList;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("integral/goods")
public class IntegralGoodListPost extends BaseAsyPostForm<IntegralGoodListPost.Info> {
    public String type ="0";
    public int page =1;
    public String integral_classify_id;
    public IntegralGoodListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        // With code 0 but no result object, the Info comes back with total, per_page and
        // current_page at 0.
        if(info.code == 0){
            JSONObject result = o.optJSONObject("result");
            if (result !=null){
                info.total = result.optInt("total");
                info.per_page = result.optInt("per_page");
                info.current_page = result.optInt("current_page");
                JSONArray data = result.optJSONArray("data");
                if (data!=null){
                    for(int i= 0;i<data.length();i++){
                        JSONObject data_1 = data.optJSONObject(i);
                        GoodItem item = new GoodItem();
                        // The request's own type field is stamped onto every item; the response
                        // entry supplies no type.
                        item.type = type;
                        item.id = data_1.optString("integral_id");    //商品id
                        item.thumb_img = data_1.optString("file");  //商品图片
                        item.title = data_1.optString("integral_name");    //商品名字
                        item.integral = data_1.optString("integral");    //商品所需积分
                        item.price = data_1.optString("price");    //商品价格
                        // integral_ratio is read from the top-level response, not from the entry,
                        // so every item gets the same ratio. A missing or non-numeric value makes
                        // Float.valueOf throw, and that exception is not caught in parser.
                        item.integral_ratio = Float.valueOf(o.optString("integral_ratio"));    //积分比例
                        // The second argument is true only for the last entry of the page. For
                        // example, with three entries it is false, false, true.
                        info.arrayList.add(item,i==data.length()-1);
                    }
                }

            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public BaseArrayList arrayList = new BaseArrayList();
        public int total;
        public int per_page;
        public int current_page;           //	当前页

    }
}
