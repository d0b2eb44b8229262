/*
 * Shows a list of sub-category chips in a vlayout DelegateAdapter: the selected item gets white
 * text on the e7 rounded background and a ChangeUtils recolour, and the others get black text on
 * the ee background. A tap clears every isSelect flag, sets the tapped item's flag, calls the
 * abstract onItemCallBack and then redraws all rows, in that order, through a UtilAsyHandler.
 * horizontalLayoutManager builds a horizontal LinearLayoutManager whose smooth scrolls put the
 * target chip in the centre.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassilyTwoAdapter extends DelegateAdapter.Adapter<ClassilyTwoAdapter.ViewHolder> {
    private Context activity;
    private LayoutHelper layoutHelper;
    /**
     * Replaced by reference in setList, and clicks change the isSelect flags of its items
     * directly.
     */
    private List<ClassilyItem> wntjItem = new ArrayList<>();

    public ClassilyTwoAdapter(Context activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_classily_two, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassilyItem classilyItem = wntjItem.get(position);
        if (classilyItem.isSelect) {
            holder.title.setTextColor(activity.getResources().getColor(R.color.white));
            holder.title.setBackgroundResource(R.drawable.shape_e7_solid_corners20);
            // ChangeUtils.setViewColor is called only for the selected chip, and only after its
            // background resource is set.
            ChangeUtils.setViewColor(holder.title);
        } else {
            holder.title.setTextColor(activity.getResources().getColor(R.color.black));
            holder.title.setBackgroundResource(R.drawable.shape_ee_solid_corners15);
        }
        holder.title.setText(classilyItem.title);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new UtilAsyHandler() {
                    @Override
                    protected Object doHandler() {
                        // All flags are cleared before the tapped one is set, so exactly one chip
                        // stays selected.
                        for (int i = 0; i < wntjItem.size(); i++) {
                            wntjItem.get(i).isSelect = false;
                        }
                        classilyItem.isSelect = true;
                        return null;
                    }

                    @Override
                    protected void doComplete(Object str) {
                        // Receives the position captured when this row was bound.
                        onItemCallBack(classilyItem, position);
                        notifyDataSetChanged();
                    }
                };
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all chips share one layout.
        return 7;
    }

    /**
     * Keeps the caller's list by reference and redraws every chip.
     */
    public void setList(List<ClassilyItem> list) {
        wntjItem = list;
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh manager on each call. Only smoothScrollToPosition is overridden, so plain
     * scrollToPosition keeps the default alignment.
     */
    public RecyclerView.LayoutManager horizontalLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    // Scrolls so that the target view ends up centered in the box
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // With a box of 0..400 and a view of 500..600, the box centre is 200 and
                        // the view centre is 550, so dt = 200 - 550 = -350. Integer division drops
                        // the half pixel of odd widths, and snapPreference is ignored.
                        int dtDistance = ((boxEnd - boxStart) / 2 + boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
                        return dtDistance;
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Takes 100 ms per inch spread over densityDpi pixels, so at 480 dpi each
                        // pixel takes about 0.21 ms, four times slower than LinearSmoothScroller's
                        // default of 25.
                        return 100f / displayMetrics.densityDpi;
                    }
                };

                // The target position must be set before startSmoothScroll begins moving toward
                // it.
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);

            }
        };

        // Without this call the manager made by the single-argument constructor lays out
        // vertically.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return linearLayoutManager;
    }

    public abstract void onItemCallBack(ClassilyItem item, int pst);

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classily_two_title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
