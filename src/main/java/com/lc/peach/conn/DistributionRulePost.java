/*
 * Requests the rule for becoming a distributor and reduces it to an Info whose type tells the
 * caller which rule applies. The parser reads title and the rule array from the first data entry,
 * then picks type by the array's size and keyword. Two rules give 4, and a single rule gives 1, 2
 * or 3 depending on its keyword. An empty data array gives 5. It returns null when code is
 * non-zero or data is not an array, so callers must check for null.
 */
package com.lc.peach.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("distribution_become/tobe_distributor_rule")
public class DistributionRulePost extends BaseAsyPost<DistributionRulePost.Info> {
    public DistributionRulePost(AsyCallBack<Info> back) {
        super(back);
    }
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info index = new Info();

        TOAST = index.message = t.optString("message");
        index.code = t.optInt("code");

        if (index.code == 0) {
            JSONArray data = t.optJSONArray("data");
            if (data != null) {
                if (data.length() > 0){
                    for (int i = 0; i < data.length(); i++) {
                        // Always reads entry 0, so every pass of the loop fills the same fields
                        // from the first entry.
                        JSONObject object = data.optJSONObject(0);
                        index.title = object.optString("title");
                        JSONArray jsonArray = object.optJSONArray("rule");

                        if (jsonArray != null) {
                            if (jsonArray.length() == 2) {
                                // With two rules, keyword ends up as the second rule's keyword,
                                // while condition is kept only from a rule whose keyword is full.
                                index.type = 4;
                                for (int x = 0; x < jsonArray.length(); x++) {
                                    JSONObject m = jsonArray.optJSONObject(x);
                                    index.keyword = m.optString("keyword");
                                    if ("full".equals(index.keyword)) {
                                        index.condition = m.optString("condition");
                                    }
                                }
                            } else if (jsonArray.length() == 1){
                                JSONObject object1 = jsonArray.optJSONObject(0);
                                index.keyword = object1.optString("keyword");
                                // Example: a single rule {keyword:"full", condition:"100"} sets
                                // type 3 and condition "100". An unknown keyword leaves type at
                                // its default of 1.
                                if ("apply".equals(index.keyword)) {
                                    //申请成为分销销
                                    index.type = 1;
                                    index.audit_status = object1.optInt("audit_status");
                                } else if ("special_area".equals(index.keyword)) {
                                    //特定区域限制
                                    index.type = 2;
                                } else if ("full".equals(index.keyword)) {
                                    //消费满多少
                                    index.type = 3;
                                    index.condition = object1.optString("condition");
                                }
                            }

                        }

                    }
                } else {
                    index.type = 5;
                }
                return index;
            }

        }
        return null;
    }


    public class Info {
        public int code;
        public String message, keyword, title, condition;
        /**
         * The default 1 survives when a single rule has an unrecognised keyword, when the rule
         * array is absent, or when it holds a number of rules other than one or two.
         */
        public int type = 1;
        public int audit_status;
    }
}
