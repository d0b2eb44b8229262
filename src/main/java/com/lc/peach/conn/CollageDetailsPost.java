/*
 * Turns a group-buy detail reply into the page's data: one CollinglItem for the group with its
 * members, the summary fields copied onto Info, and the recommended goods packed two to a row. On
 * a non-zero code it stops early and returns an Info that holds only the code and message. Info
 * adds the group price, the shop price and the status to the inherited detail fields.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.CollageDetailBean;
import com.lc.peach.recycler.item.CollinglItem;
import com.lc.peach.recycler.item.GoodsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拼团详情：一个团（group_activity_attach_id）的商品、团员、还差人数和结束时间，以及下面推荐的商品
 * （goods，goods/index 的商品格式，两个一行）。
 */
@HttpInlet("group/group_details")
public class CollageDetailsPost extends BaseAsyPostForm<CollageDetailsPost.Info> {

    public String group_activity_attach_id;

    public CollageDetailsPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The server message is stored on Info and also assigned to TOAST before the code is
        // checked, so it is set for both success and failure.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code != 0) {
            // A failed reply still returns the Info rather than null, with only the message and
            // code filled in.
            return info;
        }
        info.share_url = t.optString("share_url");
        JSONObject result = t.optJSONObject("result");
        // With no result object, collinglItem and the summary fields stay at their defaults. The
        // recommended goods are still read.
        if (result != null) {
            CollinglItem item = new CollinglItem();
            item.group_activity_attach_id = result.optString("group_activity_attach_id");
            item.goods_id = result.optString("goods_id");
            item.goods_name = result.optString("goods_name");
            item.file = result.optString("file");
            item.group_num = result.optString("group_num");
            item.stillleft = result.optString("stillleft");
            item.end_time = result.optString("end_time");
            info.group_activity_attach_id = item.group_activity_attach_id;
            info.member_id = result.optString("member_id");
            info.group_price = result.optString("group_price");
            info.shop_price = result.optString("shop_price");
            info.status = result.optString("status");
            // stillleft is kept twice: as the item's raw text and as an int here, which is 0 when
            // missing or not a number.
            info.stillleft = result.optInt("stillleft");
            JSONArray members = result.optJSONArray("member");
            if (members != null) {
                for (int i = 0; i < members.length(); i++) {
                    JSONObject m = members.optJSONObject(i);
                    if (m == null) {
                        continue;
                    }
                    CollinglItem.GroupMember member = new CollinglItem.GroupMember();
                    member.avatar = m.optString("avatar");
                    member.nickname = m.optString("nickname");
                    member.quantity = m.optString("quantity");
                    member.group_time = m.optString("group_time");
                    item.list.add(member);
                }
            }
            // per_page is the number of member entries actually read, not counting null entries
            // that were skipped.
            info.per_page = item.list.size();
            // The group size comes from group_num; when that is missing or not a number, it falls
            // back to members plus places left. For example, 2 members with 3 left gives 5.
            info.total = result.optInt("group_num", item.list.size() + info.stillleft);
            info.collinglItem = item;
        }
        JSONArray goods = t.optJSONArray("goods");
        if (goods != null) {
            GoodsItem row = null;
            int discount = t.optInt("discount");
            for (int i = 0; i < goods.length(); i++) {
                JSONObject o = goods.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                // Same packing as the cart's recommendations: a new row every two goods, so three
                // goods give rows of 2 and 1.
                if (row == null || row.list.size() == 2) {
                    row = new GoodsItem();
                    info.list.add(row);
                }
                row.list.add(GoodJson.goodItem(o, discount));
            }
        }
        return info;
    }

    /**
     * 拼团详情，多了拼团价、原价和团的状态（1 拼团中、2 拼团成功、3 拼团失败）。
     */
    public static class Info extends CollageDetailBean {
        public String group_price = "";
        public String shop_price = "";
        public String status = "";
    }
}
