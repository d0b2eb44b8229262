/*
 * Fetches the coupon list and builds Info. message goes to TOAST, code and content are copied, and
 * each result entry becomes a GoodItem whose price is actual_price and whose shop_price is
 * full_subtraction_price. The actual prices are summed into money. A non-zero code returns null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.BaseArrayList;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("index/coupon_list")
public class NewPeopleCouponPost extends BaseAsyPost<NewPeopleCouponPost.Info> {

    public NewPeopleCouponPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        info.content = t.optString("content");
        if (info.code == 0) {
            JSONArray array = t.optJSONArray("result");
            float all_actual_price = 0;
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    GoodItem item = new GoodItem();
                    item.title = "全品类";
                    item.price = obj.optString("actual_price");
                    item.shop_price = obj.optString("full_subtraction_price");
                    // Each actual_price is parsed as a float and added; for prices "5" and "10",
                    // money becomes 15.0. An empty or non-numeric price makes Float.valueOf throw,
                    // and the exception leaves parser.
                    all_actual_price += Float.valueOf(item.price);
                    // The second argument is true only for the final element, where i equals
                    // length minus one.
                    info.baseArrayList.add(item,i == array.length() -1);
                }

            }

            info.money = all_actual_price;
            return info;
        }
        return null;
    }

    public class Info {
        public String message;
        public int code;
        public String content;
        public float money;
        public BaseArrayList baseArrayList = new BaseArrayList();
    }
}
