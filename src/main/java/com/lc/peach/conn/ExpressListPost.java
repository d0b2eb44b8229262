/*
 * Fetches the courier company list and flattens it for a list view with section headers. For each
 * group in result, a Letter header with the group's prefix goes into list, followed by one Company
 * per entry of that group's list array. A LetterItem with the same prefix goes into letter, which
 * gives an index with one entry per group. Nothing is added unless code is 0.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.Company;
import com.lc.peach.recycler.item.Letter;
import com.lc.peach.recycler.item.LetterItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet ( "express/expressList" )
public class ExpressListPost extends BaseAsyPost<ExpressListPost.Info> {

    public ExpressListPost(AsyCallBack<ExpressListPost.Info> back) {
        super(back);
    }

    @Override
    protected ExpressListPost.Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);
        ExpressListPost.Info info = new ExpressListPost.Info();
        info.message = jsonRoot.optString("message");
        //行为状态码
        info.code = jsonRoot.optInt("code");
        if(info.code == 0) {
            JSONArray result = jsonRoot.optJSONArray("result");
            if(result != null){
                for (int i=0;i<result.length();i++){
                    JSONObject item = result.optJSONObject(i);
                    Letter letter = new Letter();
                    letter.name = item.optString("prefix");
                    // Example: for result [{prefix A, list [c1, c2]}, {prefix B, list [c3]}], list
                    // becomes A, c1, c2, B, c3 and letter becomes A, B.
                    info.list.add(letter);

                    LetterItem letterItem = new LetterItem(item.optString("prefix"));
                    info.letter.add(letterItem);

                    // A group with no list array still adds its header and its index entry, with
                    // no companies after them.
                    JSONArray childs = item.optJSONArray("list");
                    if(childs != null){
                        for (int j=0;j<childs.length();j++){
                            JSONObject child = childs.optJSONObject(j);
                            Company company = new Company();
                            company.id = child.optString("express_id");
                            company.name = child.optString("name");
                            company.code = child.optString("code");
                            info.list.add(company);
                        }
                    }
                }
            }
        }
        return info;
    }

    public class Info{
        public int code;
        public String message;//错误消息
        public List<Item> list = new ArrayList<>();
        public List<Item> letter = new ArrayList<>();
    }
}
