/*
 * Requests order/groupMsgList for one goods_id and builds an Info whose list holds one
 * GroupMsgListItem per element of the result array. Each item copies five string keys from its
 * element.
 */
package com.lc.peach.conn;

import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("order/groupMsgList")
public class CollageGroupPost extends BaseAsyPostForm<CollageGroupPost.Info> {


    public String goods_id="";


    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info=new Info();
        // optInt yields 0 when code is missing, so a reply without a code is parsed like a
        // success. Any other code makes the parser return null.
        if (jsonObject.optInt("code")==0){
            JSONArray jsonArray=jsonObject.optJSONArray("result");
            // A success without a result array still returns an Info, with an empty list.
            if (jsonArray!=null){
                for (int i=0;i<jsonArray.length();i++){
                    // optString returns an empty string for any absent key, so no field of an item
                    // is left null.
                    JSONObject jsonObjectItem=jsonArray.optJSONObject(i);
                    GroupMsgListItem groupMsgListItem=new GroupMsgListItem();
                    groupMsgListItem.group_activity_id=jsonObjectItem.optString("group_activity_id");
                    groupMsgListItem.status=jsonObjectItem.optString("status");
                    groupMsgListItem.cTime=jsonObjectItem.optString("cTime");
                    groupMsgListItem.user=jsonObjectItem.optString("user");
                    groupMsgListItem.state=jsonObjectItem.optString("state");
                    info.list.add(groupMsgListItem);

                }
                return info;
            }
            return info;
        }
        return null;
    }

    public class Info{
        public int code;
        public String message;
        public List<GroupMsgListItem> list=new ArrayList<>();
    }

    public CollageGroupPost(AsyCallBack<Info> back) {
        super(back);
    }

    public class GroupMsgListItem extends Item{
        public String group_activity_id;
        public String status;
        public String cTime;
        public String user;
        public String state;
    }
}
