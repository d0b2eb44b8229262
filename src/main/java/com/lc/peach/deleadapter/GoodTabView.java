/*
 * Renders one row holding a two-tab header over a three-column product grid, where the tabs switch
 * the grid between tabItem.recommend and tabItem.ranking. Binding resets the row to the recommend
 * look, creates a new GoodTabAdapter and wires the click listeners. Tab clicks then reuse that
 * adapter, replacing its list and refreshing it. The shared type field links the tab listeners to
 * the look-more button, which opens a ranking screen for type 1 and a shop screen otherwise.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.RandkingListActivity;
import com.lc.peach.recycler.item.GoodTabItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodTabView extends DelegateAdapter.Adapter<GoodTabView.ViewHolder> {
    private Activity activity;
    private GoodTabItem tabItem;

    private LayoutHelper layoutHelper;

    public GoodTabView(Activity activity, GoodTabItem tabItem) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.tabItem = tabItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_tab, parent, false)));
    }

    /**
     * Which tab is shown: 0 for recommend, 1 for ranking, -1 before either is clicked. It is
     * shared by the row and is reset to -1 on rebind.
     */
    public int type = -1; //0为推荐  1为排行榜

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new three-column GridLayoutManager is set on each bind, replacing any earlier one.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        holder.tabPhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes a repeat tap on the active tab a no-op. Because binding leaves
                // type at -1, the first tap on either tab always runs its branch, even on the
                // recommend tab that already looks selected.
                if (type != 1) {
                    ((TextView) holder.lookmore.getChildAt(0)).setText("查看完整优品榜单");
                    type = 1;
                    setTab(holder.tabPhb, true);
                    setTab(holder.tabShop, false);
                    // The listeners read the goodTabAdapter field rather than a local, so they act
                    // on the adapter created by the latest bind.
                    goodTabAdapter.list = tabItem.ranking;
                    goodTabAdapter.notifyDataSetChanged();
                    holder.ivNoGood.setVisibility(goodTabAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
                    // When the switch info's is_ranking is "0", look-more is hidden on the ranking
                    // tab; the recommend branch makes it visible again.
                    if (MyApplication.swichInfo.is_ranking.equals("0")) {
                        holder.lookmore.setVisibility(View.GONE);
                    }
                }
            }
        });
        holder.tabShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 0) {
                    ((TextView) holder.lookmore.getChildAt(0)).setText("查看更多");
                    type = 0;
                    setTab(holder.tabPhb, false);
                    setTab(holder.tabShop, true);
                    goodTabAdapter.list = tabItem.recommend;
                    goodTabAdapter.notifyDataSetChanged();
                    holder.ivNoGood.setVisibility(goodTabAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
                    holder.lookmore.setVisibility(View.VISIBLE);
                }
            }
        });
        // Example: after bind type is -1, so tapping look-more before any tab opens the shop
        // screen; after a ranking tap type is 1 and the ranking screen opens.
        type = -1;
        ((TextView) holder.lookmore.getChildAt(0)).setText("查看更多");
        holder.lookmore.setVisibility(View.VISIBLE);
        setTab(holder.tabPhb, false);
        setTab(holder.tabShop, true);
        // Every bind shows the two-tab header and hides the single-tab container.
        holder.rl_multiple_tab.setVisibility(View.VISIBLE);
        holder.rl_single_tab.setVisibility(View.GONE);

        goodTabAdapter = new GoodTabAdapter(activity, tabItem.recommend, tabItem.shop_id);
        holder.recyclerView.setAdapter(goodTabAdapter);
        holder.lookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // Both targets use the extra key integral_order_id. Ranking passes
                    // goods_classfy_id, and the shop screen passes shop_id together with status 1.
                    activity.startActivity(new Intent(activity, RandkingListActivity.class).putExtra("integral_order_id", tabItem.goods_classfy_id));
                } else {
                    activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", tabItem.shop_id).putExtra("status", 1));
                }
            }
        });
        // The empty-state image follows the recommend list here, and each tab click recomputes it
        // for the list it installs.
        holder.ivNoGood.setVisibility(goodTabAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects child 0 of the tab to be a TextView and child 1 the indicator view. Selected tabs
     * get bold 14sp text and the red shape; unselected ones get normal 13sp text on white.
     */
    private void setTab(RelativeLayout tab, boolean check) {
        if (check) {
            ((TextView) tab.getChildAt(0)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((TextView) tab.getChildAt(0)).setTextSize(14);
            tab.getChildAt(1).setBackgroundResource(R.drawable.shape_red_classily);
        } else {
            ((TextView) tab.getChildAt(0)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((TextView) tab.getChildAt(0)).setTextSize(13);
            tab.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
    }

    private GoodTabAdapter goodTabAdapter;

    @Override
    public int getItemCount() {
        // The adapter contributes exactly one row, whatever the tab lists hold.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_detail_tab_rec)
        RecyclerView recyclerView;
        @BindView(R.id.good_tab_dis_dp)
        RelativeLayout tabShop;
        @BindView(R.id.good_tab_dis_phb)
        RelativeLayout tabPhb;
        @BindView(R.id.good_detail_tab_lookmore)
        RelativeLayout lookmore;
        @BindView(R.id.iv_no_good)
        ImageView ivNoGood;
        @BindView(R.id.rl_multiple_tab)
        RelativeLayout rl_multiple_tab;
        @BindView(R.id.rl_single_tab)
        RelativeLayout rl_single_tab;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
