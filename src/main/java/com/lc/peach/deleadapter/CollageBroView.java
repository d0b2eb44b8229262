/*
 * Draws a single row for a CollageBroItem. A header counts its onelist entries. Below it, each
 * group gets an inflated sub-row with the user, the state and time text, and a join button that
 * starts CollageDetailsActivity with that group's group_activity_id. The sub-rows are built inside
 * a LinearLayout at bind time rather than as RecyclerView items, so the whole block is one adapter
 * row.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.CollageDetailsActivity;
import com.lc.peach.conn.CollageGroupPost;
import com.lc.peach.recycler.item.CollageBroItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Open groups of a group goods ("X人在拼单"): for each, the opener, how many it still lacks and
 * its time; "去拼单" opens that group so the user can join it.
 */
public class CollageBroView extends DelegateAdapter.Adapter<CollageBroView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private CollageBroItem item;

    public CollageBroView(Activity context, CollageBroItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_collage_bro, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The count is the number of groups in onelist. For example, two groups give
        // "2人在拼单，可直接参与", and an empty list gives 0 with no sub-rows below.
        holder.title.setText(item.onelist.size() + "人在拼单，可直接参与");
        // Old sub-rows are removed first because a rebound or recycled holder still holds the rows
        // from its previous bind. Without this, every bind would append another copy of the
        // groups.
        holder.groups.removeAllViews();
        for (final CollageGroupPost.GroupMsgListItem group : item.onelist) {
            // Inflated with the container as parent but not attached to it, so the layout params
            // fit the LinearLayout and the row is added explicitly at the end of the loop.
            View row = LayoutInflater.from(context).inflate(R.layout.dele_collage_bro_row, holder.groups, false);
            ((TextView) row.findViewById(R.id.dele_collage_bro_user)).setText(group.user);
            ((TextView) row.findViewById(R.id.dele_collage_bro_state)).setText(group.state + "  " + (group.cTime == null ? "" : group.cTime));
            TextView join = row.findViewById(R.id.dele_collage_bro_join);
            // The join button's background is coloured through ChangeUtils on every bind.
            ChangeUtils.setViewBackground(join);
            join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // group is final inside the loop, so each button captures its own group and
                    // opens that group's details.
                    context.startActivity(new Intent(context, CollageDetailsActivity.class).putExtra("integral_order_id", group.group_activity_id));
                }
            });
            holder.groups.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 231;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout groups;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_collage_bro_title);
            groups = itemView.findViewById(R.id.dele_collage_bro_groups);
        }
    }
}
