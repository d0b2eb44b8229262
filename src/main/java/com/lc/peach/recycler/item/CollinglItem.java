package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One group-buy group with its members.
 */
public class CollinglItem extends Item implements Serializable {
    public String group_activity_attach_id, goods_id, goods_name, file, group_num, stillleft, end_time;
    /**
     * Members of the group; starts empty.
     */
    public List<GroupMember> list = new ArrayList<>();

    /**
     * One member of a group.
     */
    public static class GroupMember implements Serializable {
        public String avatar, nickname, quantity, group_time;
    }
}
