/*
 * Wraps the brand grid as one row of a vlayout DelegateAdapter. That row inflates
 * classfy_appglide, and binding it gives its nested RecyclerView a three-column GridLayoutManager
 * and a ClssfyHotBrandItemView fed with wntjItem.list.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.ClssfyHotBrandItemItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ClssfyHotGlideView extends DelegateAdapter.Adapter<ClssfyHotGlideView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Its list field is read at bind time, not in the constructor, so changes made before a rebind
     * show up in the rebuilt grid.
     */
    private ClssfyHotBrandItemItem wntjItem;

    public ClssfyHotGlideView(Activity activity, ClssfyHotBrandItemItem object) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = object;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.classfy_appglide, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind installs a new layout manager and a new inner adapter, so a rebind rebuilds
        // the whole grid. Seven brands, for example, fill rows of 3, 3 and 1.
        holder.appAdaptGrid.setLayoutManager(new GridLayoutManager(activity,3));
        holder.appAdaptGrid.setAdapter(new ClssfyHotBrandItemView(activity,wntjItem.list));
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the brand list holds, and an empty list gives an empty
        // grid inside it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classfy_two_grid)
        RecyclerView appAdaptGrid;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
