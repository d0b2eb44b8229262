/*
 * Letter heading row between groups of companies in the selection list. Each instance wraps one
 * Letter and shows its name with no interaction. The company rows under it come from
 * LogisticsCompanyAdapter instances.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.Letter;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Initial-letter header in the express company list.
 */
public class LogisticsLetterAdapter extends DelegateAdapter.Adapter<LogisticsLetterAdapter.ViewHolder> {
    /**
     * Typed as Activity to match the company rows, but used here only to inflate the layout.
     */
    private Activity context;
    private LayoutHelper layoutHelper;
    private Letter item;

    public LogisticsLetterAdapter(Activity context, Letter item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_logistics_letter, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The heading text comes straight from the Letter's name field.
        holder.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        // Exactly one heading row per instance.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 133 keeps headers apart from the company rows, which use 134.
        return 133;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_logistics_letter_name);
        }
    }
}
