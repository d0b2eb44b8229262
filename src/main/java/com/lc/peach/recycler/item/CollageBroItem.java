package com.lc.peach.recycler.item;

import com.lc.peach.conn.CollageGroupPost;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Open groups of a group-buy goods page.
 */
public class CollageBroItem extends Item {
    public String goods_id, group_num;
    /**
     * Groups now open for this goods.
     */
    public List<CollageGroupPost.GroupMsgListItem> onelist = new ArrayList<>();

    /**
     * One open group, as shown two per row.
     */
    public static class CollageingGroupList {
        public String group_activity_id, user, state, status, cTime;
    }
}
