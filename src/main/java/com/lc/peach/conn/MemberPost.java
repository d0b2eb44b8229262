/*
 * Maps the whole rank index response onto MemberInfo with Gson, with no code check. The nested
 * Info class and its rank types are not produced by this parser. MemberExclusivePost builds its
 * table rows from Info.RankNext.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.MemberInfo;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("rank/index")
public class MemberPost extends BaseAsyPost<MemberInfo> {

    public MemberPost(AsyCallBack<MemberInfo> back) {
        super(back);
    }

    @Override
    protected MemberInfo parser(JSONObject object) throws Exception {
        Gson gson = new Gson();


        return gson.fromJson(object.toString(),MemberInfo.class);
    }

    /**
     * Non-static inner class: creating one needs a MemberPost instance, and each rank type inside
     * needs an Info instance, as in new MemberPost(null).new Info().new RankNext().
     */
    public class Info {


        public int code;
        public String message;
        public String rank_points;
        public String nickname;
        public String avatar;
        /**
         * The three single-rank objects are created together with Info, so they are not null on a
         * fresh instance.
         */
        public RankNow rankNow = new RankNow();
        public RankNext rankNext = new RankNext();
        public RankDefault rankDefault = new RankDefault();
        public List<RankBena> list = new ArrayList<>();


        public class RankNow {

            public String member_rank_id;
            public String rank_name;
            public String now_tv;
            public String now_iv;
            public String max_points;
            public String mark;
        }

        public class RankNext {

            public String next_iv;
            public String rank_name;
            public String mark;
            public String min_points;
        }

        public class RankDefault {

            public String file2;
            public String member_rank_id;
            public String rank_name;
            public String min_points;
            public String max_points;
            public String mark;
        }

        /**
         * RankBena is the only rank type here that extends Item; list holds these.
         */
        public class RankBena extends Item {
            public String file2;
            public String member_rank_id;
            public String rank_name;
            public String min_points;
            public String max_points;
            public String mark;
        }




    }


}
