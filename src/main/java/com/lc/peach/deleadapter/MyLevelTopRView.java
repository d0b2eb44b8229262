/*
 * Adds one fixed decorative row to a vlayout page: a single inflated layout with no data, laid out
 * by a linear helper.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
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
 * Top of the white card with rounded upper corners that the recommendation rows sit in; binds
 * nothing.
 */
public class MyLevelTopRView extends DelegateAdapter.Adapter<MyLevelTopRView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;


    /**
     * Only a context is needed, and it is used only for inflation.
     */
    public MyLevelTopRView(Context context) {
        this.context = context;

        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps no view references, because nothing in this layout changes after
        // inflation.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_level_top, parent, false)));
    }

    /**
     * There is nothing to bind, so the row looks the same on every bind and after recycling.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed type makes RecyclerView reuse only holders inflated from this layout for this
        // row.
        return 123;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
