/*
 * Fills the horizontal goods strip of one home category row. Each cell shows the goods image, name
 * and a price, and a tap opens goods details by goods id. The price shown comes from the first
 * flag that is set, checked in the order bargain, group, time-limited, otherwise the shop price.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class HomeClassItemAdapter extends DelegateAdapter.Adapter<HomeClassItemAdapter.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    private List<HomeDataBean.DataBean.ClassListBean.GoodsListBean> mList;

    public HomeClassItemAdapter(Context context, List<HomeDataBean.DataBean.ClassListBean.GoodsListBean> list) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();


        mList = list;
    }

    /**
     * Unlike the outer category adapter, this replaces the list and redraws all cells at once.
     */
    public void setData(List<HomeDataBean.DataBean.ClassListBean.GoodsListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * This helper matters only when the adapter is added to a DelegateAdapter. The category row
     * installs it directly with its own LinearLayoutManager.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_recommend_home_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideLoader.getInstance().get(mList.get(position).getFile(), holder.iv);

        // The order of checks decides the price. For example, is_bargain 0, is_group 1 and
        // is_limit 1 shows the group price, because the group check comes before the time-limited
        // one. Every branch prefixes the same currency sign and passes 0.8f.
        if (mList.get(position).getIs_bargain() == 1) {
            holder.tvPrice.setText(MoneyUtils.setSalemoney("¥" + mList.get(position).getCut_price(), 0.8f));
        } else if (mList.get(position).getIs_group() == 1) {
            holder.tvPrice.setText(MoneyUtils.setSalemoney("¥" + mList.get(position).getGroup_price(), 0.8f));
        } else if (mList.get(position).getIs_limit() == 1) {
            holder.tvPrice.setText(MoneyUtils.setSalemoney("¥" + mList.get(position).getTime_limit_price(), 0.8f));
        } else {
            holder.tvPrice.setText(MoneyUtils.setSalemoney("¥" + mList.get(position).getShop_price(), 0.8f));
        }

        holder.tv.setText(mList.get(position).getGoods_name());
        ChangeUtils.setTextColor(holder.tvPrice);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns the goods id into the String that
                // StartActivity receives.
                GoodDeatilsActivity.StartActivity(mContext, mList.get(position).getGoods_id()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells.
        return mList != null ? mList.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Every cell reports type 12.
        return 12;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
