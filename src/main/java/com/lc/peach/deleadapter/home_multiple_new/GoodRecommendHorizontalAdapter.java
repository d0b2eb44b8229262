/*
 * Supplies a block of popularity goods to a vlayout DelegateAdapter, laid out by a
 * LinearLayoutHelper with one item per list entry. Each bind loads the picture, sets the name,
 * chooses one price from the goods' flags and opens the goods detail screen on tap. The list is
 * held by reference and never replaced here, so changes to it show only after the caller notifies
 * this adapter.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class GoodRecommendHorizontalAdapter extends DelegateAdapter.Adapter<GoodRecommendHorizontalAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Created once in the constructor and returned on every onCreateLayoutHelper call, so vlayout
     * always receives the same helper instance.
     */
    private final LinearLayoutHelper linearLayoutHelper;
    private List<HomeDataBean.DataBean.PopularityBean> mPopularList;

    public GoodRecommendHorizontalAdapter(Context mContext, List<HomeDataBean.DataBean.PopularityBean> list) {
        this.mContext = mContext;
        linearLayoutHelper = new LinearLayoutHelper();
        this.mPopularList = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the fixed type 10, so all items here share one holder kind.
        return 10;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_recommend_home_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(GoodRecommendHorizontalAdapter.ViewHolder holder, int position) {
        GlideLoader.getInstance().get(mPopularList.get(position).getFile(), holder.iv);
        holder.tv.setText(mPopularList.get(position).getGoods_name());
        // Price priority: is_bargain "1" shows cut_price, else is_group "1" shows group_price,
        // else is_limit "1" shows time_limit_price, else shop_price. For flags bargain "0", group
        // "1", limit "1" the group price wins, and each price gets a "¥" prefix before formatting.
        if (mPopularList.get(position).getIs_bargain().equals("1")) {
            holder.tvPrice.setText(MoneyUtils.setSalemoney("¥" + mPopularList.get(position).getCut_price(), 0.8f));
        } else if (mPopularList.get(position).getIs_group().equals("1")) {
            holder.tvPrice.setText(MoneyUtils.setSalemoney("¥" + mPopularList.get(position).getGroup_price(), 0.8f));
        } else if (mPopularList.get(position).getIs_limit().equals("1")) {
            holder.tvPrice.setText(MoneyUtils.setSalemoney("¥" + mPopularList.get(position).getTime_limit_price(), 0.8f));
        } else {
            holder.tvPrice.setText(MoneyUtils.setSalemoney("¥" + mPopularList.get(position).getShop_price(), 0.8f));
        }
        ChangeUtils.setTextColor(holder.tvPrice);
        // The listener reads the list entry at the position captured when this holder was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情
                GoodDeatilsActivity.StartActivity(mContext,mPopularList.get(position).getGoods_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of 0, so the block shows no items.
        if (mPopularList != null) {
            return mPopularList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
