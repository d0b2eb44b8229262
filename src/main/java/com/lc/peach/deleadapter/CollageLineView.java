/*
 * Draws one status row for a CollageLineItem: a state line, the end time, and a button that opens
 * CollageDetailsActivity with group_activity_attach_id. The counts arrive as strings and are
 * parsed only to work out how many members are still missing.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.CollageDetailsActivity;
import com.lc.peach.recycler.item.CollageLineItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Group-buy progress of an order: joined members against the group size and the end time; while
 * the group is forming (state "1") it says how many are still missing. A tap opens the group.
 */
public class CollageLineView extends DelegateAdapter.Adapter<CollageLineView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private CollageLineItem item;

    public CollageLineView(Context context, CollageLineItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_collage_line, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // need stays 0 if either count is null or not a number, because the parse exception is
        // swallowed.
        int need = 0;
        try {
            // For example, group_num "5" and join_num "3" give 2.
            need = Integer.parseInt(item.group_num) - Integer.parseInt(item.join_num);
        } catch (Exception ignored) {
        }
        // State "1" shows the missing count. Any other state, including null, shows joined over
        // size, such as "3/5人已参团".
        if ("1".equals(item.state)) {
            // Math.max keeps the shown number at 0 or above when more members have joined than the
            // group size. For example, 6 joined in a group of 5 shows 0.
            holder.state.setText("拼团中，还差" + Math.max(need, 0) + "人成团");
        } else {
            holder.state.setText(item.join_num + "/" + item.group_num + "人已参团");
        }
        // end_time is shown exactly as received, with no formatting.
        holder.time.setText("结束时间：" + item.end_time);
        ChangeUtils.setViewBackground(holder.button);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id is put under the integral_order_id key, the same key CollageBroView
                // uses when it opens CollageDetailsActivity.
                context.startActivity(new Intent(context, CollageDetailsActivity.class)
                        .putExtra("integral_order_id", item.group_activity_attach_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 112;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView state;
        TextView time;
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            state = itemView.findViewById(R.id.dele_collage_line_state);
            time = itemView.findViewById(R.id.dele_collage_line_time);
            button = itemView.findViewById(R.id.dele_collage_line_button);
        }
    }
}
