/*
 * Turns a coupon center reply into Info. A non-zero code returns at once with only code and
 * message set. Otherwise the optional top-level classify array becomes ClassilyItem entries, and
 * result supplies the paging numbers and one Coupon per object in data. Entries in either array
 * that are not JSON objects are skipped, and a missing array leaves its list empty.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.ClassilyItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 领券中心（type "1"，可按商品分类 goods_classify_id 筛选）和换券中心（type "2"，用积分换）的
 * 优惠券，分页；回复里的 classify 是可选的分类。
 */
@HttpInlet("coupon/coupon_center")
public class CouponCenterPost extends BaseAsyPostForm<CouponCenterPost.Info> {

    public String type = "1";
    public String goods_classify_id = "";
    /**
     * Page to request, starting at 1; the reply's total, per_page and current_page tell how far
     * the listing goes.
     */
    public int page = 1;

    public CouponCenterPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The message is stored both on Info and in TOAST before the code is checked, so a failed
        // reply still carries its message.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // Any non-zero code counts as failure here: both lists stay empty and total, per_page and
        // current_page stay 0.
        if (info.code != 0) {
            return info;
        }
        // classify sits at the top level of the reply, beside result rather than inside it;
        // optString yields "" for a missing key, so an entry without name gets an empty title.
        JSONArray classify = t.optJSONArray("classify");
        if (classify != null) {
            for (int i = 0; i < classify.length(); i++) {
                JSONObject o = classify.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                ClassilyItem item = new ClassilyItem();
                item.id = o.optString("goods_classify_id");
                item.title = o.optString("name");
                item.file = o.optString("file");
                info.classify.add(item);
            }
        }
        JSONObject result = t.optJSONObject("result");
        // Without result the paging fields stay 0 and list stays empty, while classify may already
        // hold entries.
        if (result != null) {
            info.total = result.optInt("total");
            info.per_page = result.optInt("per_page");
            info.current_page = result.optInt("current_page");
            JSONArray data = result.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    if (o == null) {
                        continue;
                    }
                    Coupon coupon = new Coupon();
                    coupon.coupon_id = o.optString("coupon_id");
                    coupon.title = o.optString("title");
                    coupon.actual_price = o.optString("actual_price");
                    coupon.full_subtraction_price = o.optString("full_subtraction_price");
                    coupon.start_time = o.optString("start_time");
                    coupon.end_time = o.optString("end_time");
                    coupon.store_name = o.optString("store_name");
                    coupon.state = o.optString("state");
                    // These defaults let a coupon without the keys read as costing "0" points and
                    // not yet received.
                    coupon.integral = o.optString("integral", "0");
                    coupon.is_receive = o.optString("is_receive", "0");
                    // -1 marks a missing surplus because 0 would mean none left; for example
                    // {"surplus":3} gives 3, and an object without the key gives -1.
                    coupon.surplus = o.optInt("surplus", -1);
                    info.list.add(coupon);
                }
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public int total, per_page, current_page;
        /**
         * Both lists start empty, never null, so a caller can iterate them even after a failed
         * reply.
         */
        public List<Coupon> list = new ArrayList<>();
        public List<ClassilyItem> classify = new ArrayList<>();
    }

    /**
     * 一张可领（或可换）的券：满 full_subtraction_price 减 actual_price；integral 是兑换要的积分；
     * is_receive "1" 表示已领过；surplus 是剩余张数（-1 表示没给）。
     */
    public static class Coupon extends Item {
        public String coupon_id, title, actual_price, full_subtraction_price, start_time, end_time, store_name, state,
                integral, is_receive;
        public int surplus;
    }
}
