/*
 * Holds a list of invited friends. Each Friend carries date, nickname, title and price strings.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class InvitationFriendItem extends Item {
    public List<Friend> list = new ArrayList<>();

    public static class Friend {
        public String date_time, nickname, title, price;
    }
}
