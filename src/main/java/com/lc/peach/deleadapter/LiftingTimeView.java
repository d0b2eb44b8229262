/*
 * Date heading row in a list built from one-row adapters. It wraps a single LiftingTimeItem and
 * shows its time string as given, with no formatting. The record lines that follow it come from
 * their own adapters.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.LiftingTimeItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Date line above a group of records in the withdrawal records list.
 */
public class LiftingTimeView extends DelegateAdapter.Adapter<LiftingTimeView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Fixed at construction; the bind reads only its time field.
     */
    private LiftingTimeItem item;

    public LiftingTimeView(Context context, LiftingTimeItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_lifting_time, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text is copied as stored, without parsing or formatting.
        holder.time.setText(item.time);
    }

    @Override
    public int getItemCount() {
        // Exactly one heading row per instance.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 131 pairs with 132 for the record lines that follow.
        return 131;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.dele_lifting_time_time);
        }
    }
}
