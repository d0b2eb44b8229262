/*
 * Turns one after-sale detail reply into a RefundDetailInfo whose section items are each either
 * filled or left null. A successful reply always gets the title item and the money item; the other
 * items depend on status or on whether a sub-object is present. The caller sets order_goods_id
 * before sending. Any page that reads the result must therefore expect a null item for every
 * section except those two.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.RefundDetailInfo;
import com.lc.peach.recycler.item.AmendApplicationItem;
import com.lc.peach.recycler.item.RefundDetailAddressItem;
import com.lc.peach.recycler.item.RefundDetailBottomItem;
import com.lc.peach.recycler.item.RefundDetailExpressItem;
import com.lc.peach.recycler.item.RefundDetailExstateItem;
import com.lc.peach.recycler.item.RefundDetailFailItem;
import com.lc.peach.recycler.item.RefundDetailMoneyItem;
import com.lc.peach.recycler.item.RefundDetailTitleItem;
import com.lc.peach.recycler.item.RevokeAndChangeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Progress of an after-sale request of one order line, built into the refund page's sections by
 * its status: "0" waiting for the seller (the buyer may revoke or change it), "1" approved and
 * waiting for the goods (the seller's return address and the send-back button), "2" refused (the
 * reason and the option to apply again), "3" goods sent back (the express), "4" refunded, "5"
 * revoked.
 */
@HttpInlet("order/refundDetail")
public class RefundDetailsGet extends BaseAsyPostForm<RefundDetailInfo> {

    /**
     * Sent with the request; it is also the fallback for goodsId when the reply's result has no
     * order_goods_id.
     */
    public String order_goods_id;

    public RefundDetailsGet(AsyCallBack<RefundDetailInfo> back) {
        super(back);
    }

    /**
     * result: order_goods_id, order_goods_refund_id, status, status_name, status_content, time,
     * fail_reason, goods_name, file, attr, refund_price, refund_type, refund_reason,
     * refund_explain, refund_number, apply_time, pics [url], return_address {name, phone,
     * address}, express {express_name, express_number, phone}, log {title, content, time},
     * is_get_goods, phone, distribution_type, store_id. Non-zero codes are failures.
     */
    @Override
    protected RefundDetailInfo parser(JSONObject t) throws Exception {
        // Runs before the code check, so the base class sees every reply, including failed ones.
        super.parser(t);
        JSONObject r = t.optJSONObject("result");
        // A code 0 reply without a result object returns null, the same as an error code, so no
        // partly built info ever reaches the callback.
        if (t.optInt("code") != 0 || r == null) {
            return null;
        }
        RefundDetailInfo info = new RefundDetailInfo();
        info.message = t.optString("message");
        info.is_get_goods = r.optInt("is_get_goods");
        info.phone = r.optString("phone");
        // A missing status defaults to "0". Such a reply is treated as waiting for the seller and
        // gets the revoke-and-change item.
        String status = r.optString("status", "0");
        // The goods id and refund id read here are shared by the revoke, amend and bottom items,
        // so all three act on the same request.
        String goodsId = r.optString("order_goods_id", order_goods_id);
        String refundId = r.optString("order_goods_refund_id");

        RefundDetailTitleItem titleItem = new RefundDetailTitleItem();
        titleItem.status = status;
        titleItem.title = r.optString("status_name");
        titleItem.content = r.optString("status_content");
        titleItem.time = r.optString("time");
        info.refundDetailTitleItem = titleItem;

        if ("0".equals(status)) {
            RevokeAndChangeItem revokeItem = new RevokeAndChangeItem();
            revokeItem.order_goods_id = goodsId;
            revokeItem.order_goods_refund_id = refundId;
            revokeItem.status = status;
            revokeItem.distribution_type = r.optString("distribution_type");
            revokeItem.store_id = r.optString("store_id");
            info.revokeAndChangeItem = revokeItem;
        }
        JSONObject address = r.optJSONObject("return_address");
        // Both conditions must hold. With status "1" but no return_address, the page gets the
        // bottom item further down but no address item.
        if ("1".equals(status) && address != null) {
            RefundDetailAddressItem addressItem = new RefundDetailAddressItem();
            addressItem.name = address.optString("name");
            addressItem.phone = address.optString("phone");
            addressItem.address = address.optString("address");
            info.addressItem = addressItem;
        }
        // The refusal reason is stored twice: as failItem.reason for display, and as
        // amendItem.content to carry into a new application.
        if ("2".equals(status)) {
            RefundDetailFailItem failItem = new RefundDetailFailItem();
            failItem.reason = r.optString("fail_reason");
            info.failItem = failItem;
            AmendApplicationItem amendItem = new AmendApplicationItem();
            amendItem.order_goods_id = goodsId;
            amendItem.order_goods_refund_id = refundId;
            amendItem.content = r.optString("fail_reason");
            amendItem.distribution_type = r.optString("distribution_type");
            amendItem.store_id = r.optString("store_id");
            info.amendApplicationItem = amendItem;
        }
        JSONObject express = r.optJSONObject("express");
        // This does not depend on status. For example, a status "4" reply whose express has
        // express_number "SF123" still gets the express item. An express object with an empty
        // number gets none.
        if (express != null && express.optString("express_number").length() > 0) {
            RefundDetailExpressItem expressItem = new RefundDetailExpressItem();
            expressItem.express_name = express.optString("express_name");
            expressItem.express_number = express.optString("express_number");
            expressItem.phone = express.optString("phone");
            info.expressItem = expressItem;
        }
        // The log item is added whenever a log object is present, whatever the status.
        JSONObject log = r.optJSONObject("log");
        if (log != null) {
            RefundDetailExstateItem stateItem = new RefundDetailExstateItem();
            stateItem.title = log.optString("title");
            stateItem.content = log.optString("content");
            stateItem.time = log.optString("time");
            info.exstateItem = stateItem;
        }

        // Always built. refund_price defaults to "0", so the amount shown is never blank.
        RefundDetailMoneyItem moneyItem = new RefundDetailMoneyItem();
        moneyItem.title = r.optString("goods_name");
        moneyItem.file = r.optString("file");
        moneyItem.attr = r.optString("attr");
        moneyItem.refund_price = r.optString("refund_price", "0");
        moneyItem.refund_type = r.optString("refund_type");
        moneyItem.refund_reason = r.optString("refund_reason");
        moneyItem.refund_explain = r.optString("refund_explain");
        moneyItem.refund_number = r.optString("refund_number");
        moneyItem.apply_time = r.optString("apply_time");
        JSONArray pics = r.optJSONArray("pics");
        if (pics != null) {
            // Pictures are added in reply order, one entry per array slot.
            for (int i = 0; i < pics.length(); i++) {
                moneyItem.pics.add(pics.optString(i));
            }
        }
        info.moneyItem = moneyItem;

        // Built after the money item but only for status "1". It carries the same ids,
        // distribution_type and store_id as the revoke item, for the send-back step.
        if ("1".equals(status)) {
            RefundDetailBottomItem bottomItem = new RefundDetailBottomItem();
            bottomItem.order_goods_id = goodsId;
            bottomItem.order_goods_refund_id = refundId;
            bottomItem.status = status;
            bottomItem.distribution_type = r.optString("distribution_type");
            bottomItem.store_id = r.optString("store_id");
            info.bottomItem = bottomItem;
        }
        return info;
    }
}
