/*
 * Shows everyone who helped cut a bargain's price inside one list row, with no separate row per
 * friend. On each bind the heading is worded by status and counts the members. A row is then
 * inflated by hand into a LinearLayout for every member, or the empty text is shown when there are
 * none. Because the whole group is rebuilt on each bind, the cost of a bind grows with the number
 * of members.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.conn.CutDetailsGet;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Friends who helped cut the price: a heading with their number, then each helper's avatar,
 * nickname and the amount cut. status is the page's own flag (opened from "my bargains"), which
 * words the heading for the owner.
 */
public class CutDetailsFriendsListAdapter extends DelegateAdapter.Adapter<CutDetailsFriendsListAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * May be null; the bind treats null like an empty list.
     */
    private List<CutDetailsGet.Info.CutMember> list;
    private boolean status;

    public CutDetailsFriendsListAdapter(Context context, List<CutDetailsGet.Info.CutMember> list, boolean status) {
        this.context = context;
        this.list = list;
        this.status = status;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_cut_friends, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, status true and three members give the heading "我的砍价亲友团（3人）", while status
        // false and none gives "砍价亲友团（0人）".
        int size = list == null ? 0 : list.size();
        holder.title.setText((status ? "我的砍价亲友团" : "砍价亲友团") + "（" + size + "人）");
        // Cleared first so a rebind or a recycled holder never stacks a second copy of the rows.
        holder.members.removeAllViews();
        if (size == 0) {
            holder.empty.setVisibility(View.VISIBLE);
            // Returning here leaves the member container empty, with only the empty text showing.
            return;
        }
        holder.empty.setVisibility(View.GONE);
        for (CutDetailsGet.Info.CutMember member : list) {
            // Inflated against members for its layout params but not attached, then added
            // explicitly once filled.
            View row = LayoutInflater.from(context).inflate(R.layout.dele_cut_friend_row, holder.members, false);
            GlideLoader.getInstance().get(context, member.avatar, (ImageView) row.findViewById(R.id.dele_cut_friend_avatar));
            ((TextView) row.findViewById(R.id.dele_cut_friend_name)).setText(member.nickname);
            TextView price = row.findViewById(R.id.dele_cut_friend_price);
            // For example, a cut_price of "2.50" reads "砍掉¥2.50", and ChangeUtils.setTextColor
            // then styles that text.
            price.setText("砍掉¥" + member.cut_price);
            ChangeUtils.setTextColor(price);
            holder.members.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // A single row holds the whole group, so the member count never changes the item count.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 212;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView empty;
        LinearLayout members;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_cut_friends_title);
            empty = itemView.findViewById(R.id.dele_cut_friends_empty);
            members = itemView.findViewById(R.id.dele_cut_friends_members);
        }
    }
}
