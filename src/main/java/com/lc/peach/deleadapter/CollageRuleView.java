/*
 * Contributes one fixed row to a vlayout DelegateAdapter, inflated from dele_collage_rule and laid
 * out by its own LinearLayoutHelper. Whatever the row shows comes from the layout resource alone,
 * so the constructor's Activity is used only for inflating.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Group-buy rules of a group goods; static text, binds nothing.
 */
public class CollageRuleView extends DelegateAdapter.Adapter<CollageRuleView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;


    public CollageRuleView(Activity context) {
        this.context = context;

        // A LinearLayoutHelper lays the row out full width in one column, and onCreateLayoutHelper
        // returns this same instance on every call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches holder views itself. The
        // inflated group then passes through ScaleScreenHelperFactory's loadViewGroup before it is
        // wrapped.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_collage_rule, parent, false)));
    }

    /**
     * Nothing changes between binds, so a recycled holder needs no reset.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the page holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this one constant view type.
        return 228;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
