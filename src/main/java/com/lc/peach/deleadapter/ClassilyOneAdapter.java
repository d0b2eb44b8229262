/*
 * Drives a list of category tabs inside a vlayout DelegateAdapter, where each row shows an item's
 * title and the selected item is drawn bold at 16sp with its underline visible. Tapping a row
 * clears every item's isSelect flag and sets the tapped one inside a UtilAsyHandler, then reports
 * the pick through the abstract onItemCallBack before redrawing all rows. Binding, clicks and
 * notifyChanged all read and change the same wntjItem list. notifyChanged redraws and then scrolls
 * the caller's LinearLayoutManager so the selected row sits at offset 0.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.ClassilyItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassilyOneAdapter extends DelegateAdapter.Adapter<ClassilyOneAdapter.ViewHolder> {
    private Context activity;
    private LayoutHelper layoutHelper;
    /**
     * Public and replaced by reference in setList, so whoever passed the list sees the same
     * ClassilyItem objects whose isSelect flags the clicks change.
     */
    public List<ClassilyItem> wntjItem = new ArrayList<>();
    /**
     * Supplied by the caller and used only by notifyChanged to scroll to the selected row.
     */
    public LinearLayoutManager layoutManager;

    public ClassilyOneAdapter(Context activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.layoutManager = layoutManager;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated item_classily_one row goes through ScaleScreenHelperFactory's loadViewGroup
        // before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_classily_one, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassilyItem classilyItem = wntjItem.get(position);
        ((TextView) holder.title.getChildAt(0)).setText(classilyItem.title);
        setTab(holder.title, classilyItem.isSelect);
        // The listener captures this bind's item and position, and the position is passed to
        // onItemCallBack unchanged.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new UtilAsyHandler() {
                    @Override
                    protected Object doHandler() {
                        // All flags are cleared before the tapped one is set, so exactly one item
                        // ends up selected, and tapping the already selected row leaves the same
                        // state.
                        for (int i = 0; i < wntjItem.size(); i++) {
                            wntjItem.get(i).isSelect = false;
                        }
                        classilyItem.isSelect = true;
                        return null;
                    }

                    @Override
                    protected void doComplete(Object str) {
                        // The callback runs before notifyDataSetChanged, so it sees the new flags
                        // before any row is rebound.
                        onItemCallBack(classilyItem, position);
                        notifyDataSetChanged();
                    }
                };
            }
        });
    }

    /**
     * Styles one tab row: selected gets typeface style 1 at 16sp with the underline shown, and
     * unselected gets colour s20 with style 0 at 15sp and the underline GONE, so the line takes no
     * space. Any exception, such as a ClassCastException when child 0 is not a TextView, is
     * swallowed and the row keeps its previous look.
     */
    private void setTab(ViewGroup viewGroup, boolean select) {
        try {
            int w = 0, h = 0;
            TextView tabTextView = (TextView) viewGroup.getChildAt(0);
            View line = viewGroup.getChildAt(1);
            if (tabTextView.getTag(R.id.classily_one_title) == null) {
                tabTextView.setTag(R.id.classily_one_title, tabTextView.getTextColors());
            }
            w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tabTextView.measure(w, h);
            int width = Math.round(tabTextView.getPaint().measureText(tabTextView.getText().toString()));
            if (select) {
                tabTextView.setTextColor((ColorStateList) tabTextView.getTag(R.id.classily_one_title));
                tabTextView.setTypeface(Typeface.defaultFromStyle(1));
                tabTextView.setTextSize(16);
                line.setVisibility(View.VISIBLE);
            } else {
                tabTextView.setTextColor(activity.getResources().getColor(R.color.s20));
                tabTextView.setTypeface(Typeface.defaultFromStyle(0));
                tabTextView.setTextSize(15);
                line.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one layout and one pool of
        // holders.
        return 7;
    }

    /**
     * Keeps the caller's list by reference rather than a copy and redraws every row, so later
     * edits to that list appear on the next bind.
     */
    public void setList(List<ClassilyItem> list) {
        wntjItem = list;
        notifyDataSetChanged();
    }

    public List<ClassilyItem> getList() {
        return wntjItem;
    }

    /**
     * Redraws at once, then after a 100 ms sleep searches for the first item with isSelect set and
     * scrolls to it. With items [A, B*, C] the search returns 1 and row 1 is scrolled to offset 0.
     * With no selected item, or if the sleep is interrupted, the result is -1, and that value is
     * passed to scrollToPositionWithOffset as is.
     */
    public void notifyChanged() {
        notifyDataSetChanged();
        new UtilAsyHandler<Integer>() {
            @Override
            protected Integer doHandler() {
                try {
                    Thread.sleep(100);
                    for (int j = 0; j < ClassilyOneAdapter.this.getItemCount(); j++) {
                        if (wntjItem.get(j).isSelect) {
                            return j;
                        }
                    }
                } catch (InterruptedException e) {
                }
                return -1;
            }

            @Override
            protected void doComplete(Integer integer) {
                layoutManager.scrollToPositionWithOffset(integer, 0);
                Log.e("ClassilyOneAdapter: ", "integer:" + integer);
            }
        };
    }

    /**
     * Called after a tap has updated the selection, with the tapped item and the position captured
     * when its row was bound.
     */
    public abstract void onItemCallBack(ClassilyItem item, int pst);

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classily_one_title)
        LinearLayout title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
