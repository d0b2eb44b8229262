/*
 * Shows one fixed heading row whose line and title are styled on every bind through ChangeUtils.
 * The row binds no data, so its text comes from the layout resource alone.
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
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Heading in the theme colour between the recommended-shop banner and the shop list of the
 * nearby page.
 */
public class FjmdColorTitleAdapter extends DelegateAdapter.Adapter<FjmdColorTitleAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;

    /**
     * The context is used only to inflate the layout; nothing else in this adapter reads it.
     */
    public FjmdColorTitleAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_fjmd_color_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Applied on every bind instead of once at creation, so a recycled holder picks up the
        // current styling.
        ChangeUtils.setViewColor(holder.line);
        ChangeUtils.setTextColor(holder.title);
    }

    @Override
    public int getItemCount() {
        // Always a single heading row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this one constant view type.
        return 22;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View line;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.dele_fjmd_color_line);
            title = itemView.findViewById(R.id.dele_fjmd_color_title);
        }
    }
}
