/*
 * Renders the popular goods as one vlayout item whose single holder contains a LinearLayout with
 * one cell per goods. The section has one item when the list has goods and none otherwise, so bind
 * does not run for an empty list or a null item. On each bind the row is emptied and rebuilt from
 * item.homeBanenerItems, so a recycled holder never keeps cells from an earlier bind. showPrice
 * picks the displayed price; it is static, package-private and reads only the bean it is given.
 */
package com.lc.peach.deleadapter.home_multiple_old;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.recycler.item.HotHotItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Popular goods of the home page ("人气推荐") in a sideways row: picture, name, price of its
 * running promotion (limited, bargain, group, else shop price) and sales. For these entries
 * HomeIndex keeps the goods id in adv_id; a tap opens the goods.
 */
public class HomeGoodRecommendAdapter extends DelegateAdapter.Adapter<HomeGoodRecommendAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private HotHotItem item;

    public HomeGoodRecommendAdapter(Context context, HotHotItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Price shown for a popular goods: its limited, bargain or group price when that promotion
     * runs, else the shop price.
     */
    static String showPrice(ThemeBean bean) {
        // A flag counts as set only when it is exactly "1", so a null flag reads as unset. The
        // flags are tested in a fixed order, so limit wins over bargain and bargain over group:
        // is_limit "0", is_bargain "1", is_group "1" gives cut_price.
        if ("1".equals(bean.is_limit)) {
            return bean.time_limit_price;
        } else if ("1".equals(bean.is_bargain)) {
            return bean.cut_price;
        } else if ("1".equals(bean.is_group)) {
            return bean.group_price;
        }
        return bean.shop_price;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_home_good_recommend, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Cells are added by hand, so the previous bind's cells must be removed first or they
        // would pile up.
        holder.goods.removeAllViews();
        for (final ThemeBean bean : item.homeBanenerItems) {
            // Inflated with the row as parent but not attached, so the cell gets the row's layout
            // params before addView adds it.
            View cell = LayoutInflater.from(context).inflate(R.layout.dele_recommend_good, holder.goods, false);
            GlideLoader.getInstance().get(context, bean.file, (ImageView) cell.findViewById(R.id.dele_recommend_good_pic));
            ((TextView) cell.findViewById(R.id.dele_recommend_good_title)).setText(bean.title);
            TextView price = cell.findViewById(R.id.dele_recommend_good_price);
            price.setText(MoneyUtils.setMoneyAndSymbol("¥" + showPrice(bean)));
            ChangeUtils.setTextColor(price);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, bean.adv_id);
                }
            });
            holder.goods.addView(cell);
        }
    }

    @Override
    public int getItemCount() {
        // Zero leaves the section out entirely; the single item carries every goods in its one
        // row.
        return item == null || item.homeBanenerItems.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 341;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout goods;

        public ViewHolder(View itemView) {
            super(itemView);
            goods = itemView.findViewById(R.id.dele_home_good_recommend_goods);
        }
    }
}
