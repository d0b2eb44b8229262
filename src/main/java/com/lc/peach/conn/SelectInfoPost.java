package com.lc.peach.conn;

import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of the blind-date profile and filters: age ranges, education, housing, car,
 * income and marriage state. Mapped with Gson.
 */
@HttpInlet("blind/select_info")
public class SelectInfoPost extends BaseAsyPostForm<SelectInfoPost.Info> {

    public SelectInfoPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Non-zero codes and replies without a result are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0 || t.optJSONObject("result") == null) {
            return null;
        }
        return JsonUtil.parseJsonToBean(t.toString(), Info.class);
    }

    public static class Info {
        public int code;
        public String message;
        public Result result;
    }

    public static class Result {
        public List<String> age_data = new ArrayList<>();
        public List<String> education_data = new ArrayList<>();
        public List<String> house_data = new ArrayList<>();
        public List<String> car_data = new ArrayList<>();
        public List<String> income_data = new ArrayList<>();
        public List<String> marriage_data = new ArrayList<>();
    }
}
