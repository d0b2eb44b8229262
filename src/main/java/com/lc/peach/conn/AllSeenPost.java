/*
 * Sends member_id to the blind/user_store_chat_list_all_read endpoint. The response is mapped onto
 * the empty nested Info class, so the result carries no data. A mapping exception here is not
 * caught and propagates out of parser.
 */
package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("blind/user_store_chat_list_all_read")
public class AllSeenPost extends BaseAsyPostForm<AllSeenPost.Info> {

    public static AsyCallBack<Object> Info;

    public String member_id;

    public AllSeenPost.Info info;

    public AllSeenPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        return JsonUtil.parseJsonToBean(t.toString(), Info.class);
    }

    public static class Info {
    }
}
