/*
 * Gives a vlayout DelegateAdapter a section with exactly one row, inflated from dele_cut_rule and
 * passed through the screen-scaling helper. A single LinearLayoutHelper, built once per instance,
 * lays it out. Nothing is bound, so the row's content comes only from the layout file.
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
 * Bargain rules of a bargain goods; static text, binds nothing.
 */
public class CutRuleView extends DelegateAdapter.Adapter<CutRuleView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;


    public CutRuleView(Activity context) {
        this.context = context;

        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup, so dele_cut_rule must have a ViewGroup root or
        // this throws ClassCastException.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_cut_rule, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always a single row, whatever the data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 229;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
