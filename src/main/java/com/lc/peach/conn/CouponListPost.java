/*
 * Turns the member coupon reply into CouponListInfo. On a zero code it first reads the three
 * per-status counts from the top level, then the paging numbers and one Coupon per object in
 * result.data. A non-zero code returns at once with only code and message set. Entries that are
 * not JSON objects are skipped.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.CouponListInfo;
import com.zcx.helper.adapter.CarItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的优惠券，按状态分页：status 1 未使用、2 已使用、3 已过期。回复里还有三种状态各自的张数。
 */
@HttpInlet("coupon/member_coupon")
public class CouponListPost extends BaseAsyPostForm<CouponListInfo> {

    /**
     * status is read again while parsing and copied onto each Coupon, so changing it before a
     * reply is parsed would tag that reply's coupons with the new value.
     */
    public String status = "1";
    public int page = 1;

    public CouponListPost(AsyCallBack<CouponListInfo> back) {
        super(back);
    }

    @Override
    protected CouponListInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        CouponListInfo info = new CouponListInfo();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // Returning here skips the counts, the paging fields and the list entirely.
        if (info.code != 0) {
            return info;
        }
        // The counts stay strings and default to "0" when absent; a reply with only "unused":5
        // gives "5", "0" and "0".
        info.unused = t.optString("unused", "0");
        info.been_used = t.optString("been_used", "0");
        info.have_expired = t.optString("have_expired", "0");
        JSONObject result = t.optJSONObject("result");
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
                    coupon.member_coupon_id = o.optString("member_coupon_id");
                    coupon.coupon_id = o.optString("coupon_id");
                    coupon.title = o.optString("title");
                    coupon.actual_price = o.optString("actual_price");
                    coupon.full_subtraction_price = o.optString("full_subtraction_price");
                    coupon.start_time = o.optString("start_time");
                    coupon.end_time = o.optString("end_time");
                    coupon.store_id = o.optString("store_id");
                    coupon.store_name = o.optString("store_name");
                    coupon.state = o.optString("state");
                    // The item carries no status of its own, so each coupon takes the status of
                    // this request; every coupon on a status "3" page is marked "3".
                    coupon.status = status;
                    info.list.add(coupon);
                }
            }
        }
        return info;
    }

    /**
     * 一张优惠券：满 full_subtraction_price 减 actual_price；state 为 "store" 时是店铺券（store_id、
     * store_name），否则是平台券；status 是它所在的列表状态。
     */
    public static class Coupon extends CarItem {
        public String member_coupon_id, coupon_id, title, actual_price, full_subtraction_price, start_time, end_time,
                store_id, store_name, state, status;
    }
}
