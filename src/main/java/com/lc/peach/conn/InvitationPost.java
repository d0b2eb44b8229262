/*
 * Parses the invite-friends reply into four display items held by Info: the title with the invite
 * link for the QR code, the counts row (people invited, friend orders, red packets), the rules
 * page URL and the list of invited friends. Code and message are always set. The items are filled
 * only for code 0 with a result, and parser returns Info, never null, either way.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.InvitationFriendItem;
import com.lc.peach.recycler.item.InvitationRuleItem;
import com.lc.peach.recycler.item.InvitationTitleItem;
import com.lc.peach.recycler.item.InvitationTwoItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 邀请好友页：邀请链接（qr，生成二维码）、已邀请人数/好友下单数/获得的红包、规则网页和邀请到的好友
 * （时间、昵称、说明、奖励）。
 */
@HttpInlet("share/invite_friends")
public class InvitationPost extends BaseAsyPostForm<InvitationPost.Info> {

    public InvitationPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The message is kept both on Info and in the inherited TOAST field.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        // This early return leaves the four items as they were created with Info, unfilled.
        if (info.code != 0 || result == null) {
            return info;
        }
        info.titleItem.qr = result.optString("qr");
        // The counts default to "0", so the row shows zeros when the server omits them.
        info.twoItem.people = result.optString("people", "0");
        info.twoItem.order = result.optString("order", "0");
        info.twoItem.pocket = result.optString("pocket", "0");
        info.ruleItem.url = result.optString("rule_url");
        JSONArray friends = result.optJSONArray("friends");
        if (friends != null) {
            for (int i = 0; i < friends.length(); i++) {
                JSONObject o = friends.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array.
                if (o == null) {
                    continue;
                }
                InvitationFriendItem.Friend friend = new InvitationFriendItem.Friend();
                friend.date_time = o.optString("date_time");
                friend.nickname = o.optString("nickname");
                friend.title = o.optString("title");
                friend.price = o.optString("price");
                // Friends are added to friendItem.list in the array's order.
                info.friendItem.list.add(friend);
            }
        }
        return info;
    }

    /**
     * Every item field is set at creation, so none of them is null even after a failed reply.
     */
    public static class Info {
        public int code;
        public String message;
        public InvitationTitleItem titleItem = new InvitationTitleItem();
        public InvitationTwoItem twoItem = new InvitationTwoItem();
        public InvitationRuleItem ruleItem = new InvitationRuleItem();
        public InvitationFriendItem friendItem = new InvitationFriendItem();
    }
}
