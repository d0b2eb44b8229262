/*
 * Builds the member discount table from the premium price response: a header row followed by one
 * row per rank with its name and discount. Rows reuse MemberPost.Info.RankNext, with the discount
 * stored in mark. Info is returned only when code is 0 and result is an object, otherwise null.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("rank/premium_price")
public class MemberExclusivePost extends BaseAsyPost<MemberExclusivePost.Info> {

    public MemberExclusivePost(AsyCallBack<MemberExclusivePost.Info> back) {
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

            JSONArray rank = result.optJSONArray("rank_list");

            // With no rank_list or an empty one, the list stays empty and no header row is added;
            // with three ranks it holds four rows.
            if (rank != null && rank.length() > 0) {

                // Header row of the table
                MemberPost.Info.RankNext rn = new MemberPost(null).new Info().new RankNext();
                rn.rank_name = "会员等级";
                rn.mark = "折扣率";
                info.list.add(rn);

                for (int i = 0; i < rank.length(); i++) {
                    JSONObject jo = rank.optJSONObject(i);
                    MemberPost.Info.RankNext rn1 = new MemberPost(null).new Info().new RankNext();
                    rn1.rank_name = jo.optString("rank_name");
                    // The discount goes into mark, so header and data rows fill the same two
                    // columns.
                    rn1.mark = jo.optString("discount");
                    info.list.add(rn1);
                }
            }


            return info;
        }

        return null;
    }


    public class Info {

        public int code;
        public String message;
        public List<MemberPost.Info.RankNext> list = new ArrayList<>();
    }


}
