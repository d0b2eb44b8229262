package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's flash-sale time slots, one tab each: the slot id, its start time label and its state.
 */
@HttpInlet("index/limitInterval")
public class RushClassfyPost extends BaseAsyPost<RushClassfyPost.Info> {

    public RushClassfyPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result: [{interval_id, interval_name ("10:00"), state ("0" on now, "1" coming, "2"
     * over)}]; the three lists stay parallel. Non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        Info info = new Info();
        info.message = t.optString("message");
        JSONArray result = t.optJSONArray("result");
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject slot = result.optJSONObject(i);
                if (slot == null) {
                    continue;
                }
                info.ids.add(slot.optString("interval_id"));
                info.time.add(slot.optString("interval_name"));
                info.states.add(slot.optString("state", "0"));
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public List<String> ids = new ArrayList<>();
        public List<String> time = new ArrayList<>();
        public List<String> states = new ArrayList<>();
    }
}
