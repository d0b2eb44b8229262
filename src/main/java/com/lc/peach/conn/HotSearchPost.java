/*
 * Parses the hot-search response into an Info holding code, message and a list of search strings
 * taken from the result array.
 */
package com.lc.peach.conn;

import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("search/hot")
public class HotSearchPost extends BaseAsyPostForm<HotSearchPost.Info> {

    public String type;

    public HotSearchPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.code = o.optInt("code");
        TOAST = info.message = o.optString("message");
        JSONArray result = o.optJSONArray("result");
        // Entries are collected only for code 0 with a result array present. Otherwise the Info is
        // still returned with an empty list, so callers must check code.
        if (info.code == 0 && result != null) {
            for (int i = 0; i < result.length(); i++) {
                String s = result.optString(i);
                // Entries for which TextUtil.isNull is true are skipped, so the list can be
                // shorter than the result array.
                if (!TextUtil.isNull(s))
                    info.list.add(s);
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public List<String> list = new ArrayList<>();
    }
}
