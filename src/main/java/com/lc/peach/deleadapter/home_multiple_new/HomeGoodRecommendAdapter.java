/*
 * Supplies a single row to a vlayout DelegateAdapter, showing a horizontal list of popularity
 * items inside a frame with three decor views. One layout manager and one inner adapter are built
 * in the constructor, and each bind attaches them to the holder's list and recolours the decor
 * views. setData swaps in a new inner adapter, which the next bind attaches.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.utils.ChangeUtils;

import java.util.List;

public class HomeGoodRecommendAdapter extends DelegateAdapter.Adapter<HomeGoodRecommendAdapter.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    private List<HomeDataBean.DataBean.PopularityBean> mPopularList;
    private GoodRecommendHorizontalAdapter adapter;
    /**
     * A single horizontal manager that prefetches five items and is reused by every bind instead
     * of being created for each one.
     */
    private final LinearLayoutManager linearLayoutManager;

    public HomeGoodRecommendAdapter(Context context, List<HomeDataBean.DataBean.PopularityBean> mPopularList) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.mPopularList = mPopularList;
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        // Prefetching five items lets the nested horizontal list prepare its first items ahead of
        // display.
        linearLayoutManager.setInitialPrefetchItemCount(5);
        adapter = new GoodRecommendHorizontalAdapter(mContext, this.mPopularList);
    }

    /**
     * Stores the new list and gives it a new inner adapter, which the next bind attaches; the
     * caller notifies.
     */
    public void setData(final List<HomeDataBean.DataBean.PopularityBean> goods) {
        mPopularList = goods;
        adapter = new GoodRecommendHorizontalAdapter(mContext, mPopularList);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_recommend_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The three decor views take their background from ChangeUtils on every bind, so a colour
        // change shows after a rebind.
        ChangeUtils.setViewBackground(holder.view0);
        ChangeUtils.setViewBackground(holder.view1);
        ChangeUtils.setViewBackground(holder.view2);
        // Attaching the stored manager and adapter again is how a setData followed by a notify
        // shows the new list.
        holder.recyclerview.setLayoutManager(linearLayoutManager);

        holder.recyclerview.setAdapter(adapter);

        // The listener does nothing, but setting it makes the frame clickable, so taps on it are
        // consumed here.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public int getItemCount() {
        // This adapter always contributes a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 9 keeps this section's holders apart from the tab section, which uses
        // type 1.
        return 9;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        @BindView(R.id.rl)
        RelativeLayout rl;

        @BindView(R.id.view0)
        View view0;

        @BindView(R.id.view1)
        View view1;

        @BindView(R.id.view2)
        View view2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
