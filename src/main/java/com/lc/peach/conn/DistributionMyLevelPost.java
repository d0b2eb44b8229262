/*
 * Requests the level page of the endorser given by distribution_id and builds its display items
 * from the reply's result. It makes one item for the current level, a title item that names the
 * next level, one item per upgrade condition and one per level rule. A non-zero code or a missing
 * result yields null. Otherwise, any section missing from the reply is left null or empty. The
 * distribution_id that was sent is also copied onto the level item.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.MyLevelDytjItem;
import com.lc.peach.recycler.item.MyLevelMyItem;
import com.lc.peach.recycler.item.MyLevelRuleItem;
import com.lc.peach.recycler.item.MyLevelTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An endorser's level page: the current level, the progress towards each upgrade condition and
 * the level rules.
 */
@HttpInlet("distribution/my_level")
public class DistributionMyLevelPost extends BaseAsyPostForm<DistributionMyLevelPost.Info> {

    public String distribution_id;

    public DistributionMyLevelPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * result: level {level_id, name, pic}, next_level (the name of the next level),
     * condition [{name, start, end ("∞" without an end), current}], rule [{title, uprule,
     * downrule, pic}]. Non-zero codes are failures.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        JSONObject r = t.optJSONObject("result");
        // Checked before anything is built, so a failed reply never produces a half-filled Info.
        if (t.optInt("code") != 0 || r == null) {
            return null;
        }
        Info info = new Info();
        info.message = t.optString("message");
        info.total = r.optInt("total");
        // Paging values fall back to 10 per page and page 1 when the result lacks them; total
        // falls back to 0.
        info.per_page = r.optInt("per_page", 10);
        info.current_page = r.optInt("current_page", 1);
        JSONObject level = r.optJSONObject("level");
        if (level != null) {
            MyLevelMyItem myItem = new MyLevelMyItem();
            // level_id is kept twice: as the raw string and as an int. optInt gives 0 when the
            // value is missing or not numeric, so "3" becomes 3.
            myItem.level_id = level.optString("level_id");
            myItem.id = level.optInt("level_id");
            myItem.name = level.optString("name");
            myItem.pic = level.optString("pic");
            myItem.distribution_id = distribution_id;
            info.myLevelMyItem = myItem;
        }
        String next = r.optString("next_level");
        // The title item always exists. Its second text is null when next_level is absent or
        // empty; for example, next_level "V2" gives "下一等级：V2".
        info.myLevelTitleItem = new MyLevelTitleItem("升级条件", next.isEmpty() ? null : "下一等级：" + next);
        JSONArray conditions = r.optJSONArray("condition");
        if (conditions != null) {
            for (int i = 0; i < conditions.length(); i++) {
                JSONObject c = conditions.optJSONObject(i);
                if (c == null) {
                    continue;
                }
                MyLevelDytjItem item = new MyLevelDytjItem();
                item.name = c.optString("name");
                // Missing bounds default to "0" for start and current and to "∞" for end, so a
                // condition without an end shows as open-ended.
                item.startNumber = c.optString("start", "0");
                item.endNumber = c.optString("end", "∞");
                item.current = c.optString("current", "0");
                info.list.add(item);
            }
        }
        JSONArray rules = r.optJSONArray("rule");
        if (rules != null) {
            for (int i = 0; i < rules.length(); i++) {
                JSONObject c = rules.optJSONObject(i);
                if (c == null) {
                    continue;
                }
                MyLevelRuleItem item = new MyLevelRuleItem();
                item.title = c.optString("title");
                item.uprule = c.optString("uprule");
                item.downrule = c.optString("downrule");
                item.pic = c.optString("pic");
                info.rulelist.add(item);
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public int total, per_page, current_page;
        public MyLevelMyItem myLevelMyItem;
        public MyLevelTitleItem myLevelTitleItem;
        /**
         * Upgrade conditions with the user's progress.
         */
        public List<MyLevelDytjItem> list = new ArrayList<>();
        public List<MyLevelRuleItem> rulelist = new ArrayList<>();
    }
}
