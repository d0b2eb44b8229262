/*
 * Binds each PopularityBean into one cell of a two-column vlayout grid and opens the goods by its
 * id on tap. The list is only read here. The caller's reference is kept until setData swaps it,
 * and notifyDataSetChanged then rebinds every cell.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * "为你推荐" goods of the home page, two to a row: picture, name and the price of the running
 * promotion (limited, bargain, group, else shop price); a tap opens the goods. setData swaps the
 * goods after a refresh.
 */
public class HomeRecommendAdapter extends DelegateAdapter.Adapter<HomeRecommendAdapter.ViewHolder> {
    private Context context;
    private GridLayoutHelper layoutHelper;
    private List<HomeDataBean.DataBean.PopularityBean> list;

    public HomeRecommendAdapter(Context context, List<HomeDataBean.DataBean.PopularityBean> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new GridLayoutHelper(2);
        // With auto expand off, the last cell of an odd-sized list keeps one column's width
        // instead of stretching across the row; five goods give rows of two, two and one.
        layoutHelper.setAutoExpand(false);
    }

    public void setData(List<HomeDataBean.DataBean.PopularityBean> list) {
        // A null list is accepted and shows nothing.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_inte_good_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeDataBean.DataBean.PopularityBean bean = list.get(position);
        GlideLoader.getInstance().get(context, bean.getFile(), holder.pic);
        holder.title.setText(bean.getGoods_name());
        String price = bean.getShop_price();
        // The flags are compared as strings, so only exactly "1" counts; with is_limit "1" and
        // is_group "1", the limited price wins.
        if ("1".equals(bean.getIs_limit())) {
            price = bean.getTime_limit_price();
        } else if ("1".equals(bean.getIs_bargain())) {
            price = bean.getCut_price();
        } else if ("1".equals(bean.getIs_group())) {
            price = bean.getGroup_price();
        }
        // The ¥ sign is added here, before the text goes to MoneyUtils.setMoneyAndSymbol.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + price));
        ChangeUtils.setTextColor(holder.price);
        // Replaced on every bind, so a recycled cell opens the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(context, bean.getGoods_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell gets the same fixed type; onCreateViewHolder ignores viewType.
        return 381;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_inte_good_pic);
            title = itemView.findViewById(R.id.dele_inte_good_title);
            price = itemView.findViewById(R.id.dele_inte_good_price);
        }
    }
}
