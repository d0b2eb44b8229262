/*
 * Places one cell in a vlayout DelegateAdapter, inflated from my_wallet_layout. Its grid gets a
 * new MineWalletItem adapter on every bind. The wallet list comes from the two-argument
 * constructor. With the one-argument constructor the list stays empty, so the grid is given
 * MineWalletItem's context-only form instead.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.adapter.MineWalletItem;
import com.lc.peach.entity.MyWalletModle;
import com.lc.peach.view.CostomGridview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class MineWalletAdapter2 extends DelegateAdapter.Adapter<MineWalletAdapter2.ViewHolder> {

    /**
     * This starts empty, so an instance built with only a context always takes the no-data branch
     * in onBindViewHolder.
     */
    private List<MyWalletModle> data = new ArrayList<>();
    private Context activity;

    public MineWalletAdapter2(Context activity) {
        this.activity = activity;
    }

    public MineWalletAdapter2(Context activity, List<MyWalletModle> data) {
        this.activity = activity;
        this.data = data;
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear layout helper places this single-cell block.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row goes through the scale helper before it is wrapped in the holder, whose
        // constructor then binds the grid.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.my_wallet_layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty list selects the context-only MineWalletItem constructor; any non-empty list is
        // handed to the grid as is.
        if (data.size() > 0) {
            holder.mine_order_cg.setAdapter(new MineWalletItem(activity, data));
        } else {
            holder.mine_order_cg.setAdapter(new MineWalletItem(activity));
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one cell, however many wallet entries there are; those entries fill the
        // inner grid instead.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 2.
        return 2;
    }

    /**
     * The constructor fills mine_order_cg through ButterKnife and
     * MineWalletAdapter2$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_wallet_cg)
        CostomGridview mine_order_cg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
