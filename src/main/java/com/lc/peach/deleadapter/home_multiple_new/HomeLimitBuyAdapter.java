/*
 * Builds the single limited-buy block of the home page. It holds a countdown timer, a horizontal
 * tab strip of limit groups and a horizontal list of the selected group's items, plus an empty
 * placeholder and a link to RushActivity. The LimitBean list is shared with HomeLimitTabAdapter,
 * and each bean's select flag marks the current tab. Selecting a tab rewrites those flags,
 * refreshes the tabs and swaps the list adapter's data. When the countdown finishes, a
 * TimerRefreshEvent is posted on the default EventBus.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.RushActivity;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.eventbus.TimerRefreshEvent;
import com.lc.peach.view.timer.HomeRushTimerView;
import com.lc.peach.view.timer.OnCountDownTimerListener;
import com.lc.peach.view.timer.TimeCurrent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeLimitBuyAdapter extends DelegateAdapter.Adapter<HomeLimitBuyAdapter.ViewHolder> {

    private Context mContext;
    private final SingleLayoutHelper linearLayoutHelper;
    private List<HomeDataBean.DataBean.LimitBean> mLimit;
    private final HomeLimitTabAdapter tabAdapter;

    public HomeLimitBuyAdapter(Context context, List<HomeDataBean.DataBean.LimitBean> limit) {
        this.mContext = context;
        linearLayoutHelper = new SingleLayoutHelper();
        this.mLimit = limit;
        // Clears every select flag and then marks the first group, so exactly one tab starts
        // selected. The list must be non-empty, or get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < this.mLimit.size(); i++) {
            this.mLimit.get(i).setSelect(false);
        }
        this.mLimit.get(0).setSelect(true);
        tabAdapter = new HomeLimitTabAdapter(mContext, mLimit);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_limit_buy_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ll1.setVisibility(View.VISIBLE);
        holder.ll2.setVisibility(View.GONE);
        // The timer is driven by the first group's count_down times 1000, so 90 gives 90000. Only
        // group 0's value is used, whichever tab is later selected.
        if (mLimit.get(0).getCount_down() * 1000 != TimeCurrent.currentMills) {
            holder.timerview.setDownTime(mLimit.get(0).getCount_down() * 1000);
        } else {
            holder.timerview.setDownTime(TimeCurrent.currentMills);
        }
        holder.timerview.startDownTimer();
        // On finish, a new TimerRefreshEvent goes to the default EventBus so subscribers elsewhere
        // can react.
        holder.timerview.setDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onFinish() {
                TimerRefreshEvent event = new TimerRefreshEvent();
                EventBus.getDefault().post(event);
            }
        });
        // New layout managers are built on every bind, one per RecyclerView, because a
        // LinearLayoutManager can be attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setInitialPrefetchItemCount(7);

        holder.recyclerview_tab.setLayoutManager(linearLayoutManager);
        holder.recyclerview_tab.setAdapter(tabAdapter);

        //默认使用第一个
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager2.setInitialPrefetchItemCount(7);
        holder.recyclerview.setLayoutManager(linearLayoutManager2);
        // getItemCount is 1, so position is 0 here and the list starts on the first group,
        // matching the initial select flag.
        final HomeLimitListAdapter listAdapter = new HomeLimitListAdapter(mContext, mLimit.get(position).getList(), position);
        holder.recyclerview.setAdapter(listAdapter);

        //tab点击事件
        tabAdapter.setListener(new HomeLimitTabAdapter.OnTabSelectListener() {
            @Override
            public void onSelect(int position) {
                for (HomeDataBean.DataBean.LimitBean item : mLimit) {
                    item.setSelect(false);
                }
                mLimit.get(position).setSelect(true);
                // notifyDataSetChanged redraws every tab so the old highlight goes away. setData
                // then loads the tapped group's items, and showEmpty switches between the list and
                // the placeholder.
                tabAdapter.notifyDataSetChanged();
                listAdapter.setData(mLimit.get(position).getList(), position);
                showEmpty(holder, position);
            }
        });

        showEmpty(holder, position);

        //查看更多
        holder.rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, RushActivity.class));
            }
        });

    }


    /**
     * Shows ll_empty in place of the list when the group's list is null or empty. Otherwise it
     * shows the list and hides the placeholder.
     */
    private void showEmpty(ViewHolder holder, int position) {
        if (mLimit.get(position).getList() == null || mLimit.get(position).getList().size() == 0) {
            holder.recyclerview.setVisibility(View.GONE);
            holder.ll_empty.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerview.setVisibility(View.VISIBLE);
            holder.ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 6 keeps this block's holders apart from the banner types 4 and 5.
        return 6;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timerview)
        HomeRushTimerView timerview;
        @BindView(R.id.recyclerview_tab)
        RecyclerView recyclerview_tab;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.ll_empty)
        LinearLayout ll_empty;
        @BindView(R.id.rl_more)
        RelativeLayout rl_more;
        @BindView(R.id.ll_1)
        LinearLayout ll1;
        @BindView(R.id.ll_2)
        LinearLayout ll2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
