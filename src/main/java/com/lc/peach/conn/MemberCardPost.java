/*
 * Parses the member card response into an Info whose list holds at most one MemBerCard built from
 * result. The card's mark and rank_name come from the nested now object and stay null when it is
 * absent. Info is returned only when code is 0 and result is an object; otherwise null.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.MemBerCard;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("rank/card")
public class MemberCardPost extends BaseAsyPost<MemberCardPost.Info> {

    public MemberCardPost(AsyCallBack<MemberCardPost.Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        Info info = new Info();
        info.message = object.optString("message");
        this.TOAST = info.message;
        info.code = object.optInt("code");
        JSONObject result = object.optJSONObject("result");

        if (info.code == 0 && result != null) {

            MemBerCard card = new MemBerCard();
            card.nickname = result.optString("nickname");
            card.card_number = result.optString("card_number");
            card.usable_money = result.optString("usable_money");
            card.pay_state = result.optString("pay_state");
            card.growth_value = result.optString("growth_value");

            JSONObject now = result.optJSONObject("now");
            if (now != null) {

                card.mark = now.optString("mark");
                card.rank_name = now.optString("rank_name");
            }
            // On success the list holds exactly one card, so callers can read index 0.
            info.list.add(card);

            return info;
        }

        return null;
    }

    public class Info {

        public int code;
        public String message;
        public List<MemBerCard> list = new ArrayList<>();

    }


}
