/*
 * Adds one static bottom row, with no data, to a vlayout delegate list, laid out by a linear
 * helper and given its own view type.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The layout helper is built once in the constructor and returned on every call, so vlayout always
 * sees the same instance.
 */
public class BuccessBottomView extends DelegateAdapter.Adapter<BuccessBottomView.ViewHolder> {
   private Activity activity;
   private LayoutHelper layoutHelper;
    public BuccessBottomView(Activity activity){
     this.activity=activity;
     layoutHelper=new LinearLayoutHelper();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.buccess_bottom, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type, separate from the browsing-history rows' 2, so holders of the two
        // adapters are never swapped when recycled.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // The holder has no annotated fields, so binding has nothing to fill.
            ButterKnife.bind(this, itemView);

        }
    }
}
