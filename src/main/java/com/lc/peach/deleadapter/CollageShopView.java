/*
 * Renders a list of group-buy goods as rows of the shared rush-sales item layout, one row per
 * element of the caller's list. Each bind fills the picture, name, group size and two prices from
 * one GoodInfo. It then points both the row and its button at the same listener, which opens
 * GoodDeatilsActivity for that goods_id. The list is held exactly as passed, so the owner must
 * notify this adapter after changing it.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.conn.CollageGoodListGet2;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Group-buy goods rows: picture, name, group size, group price over the struck shop price; a tap
 * opens the goods.
 */
public class CollageShopView extends DelegateAdapter.Adapter<CollageShopView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Stored as given and read on every bind and count, so changes made by the owner show up on
     * the next notify.
     */
    private List<CollageGoodListGet2.Info.Result.GoodInfo> list;

    public CollageShopView(Context context, List<CollageGoodListGet2.Info.Result.GoodInfo> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the rush-sales row layout, which is why the holder's ids carry the
        // dele_rush_sales prefix.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_rush_sales_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the click listener below opens the goods of this position even
        // after the holder is reused.
        final CollageGoodListGet2.Info.Result.GoodInfo item = list.get(position);
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.title.setText(item.goods_name);
        // The sold field is repurposed for the group size, so a group_num of 3 reads "3人团".
        holder.sold.setText(item.group_num + "人团");
        // The rush-sales layout has a progress view that group goods do not use, so it is hidden
        // on every bind.
        holder.progress.setVisibility(View.GONE);
        holder.price.setText("¥" + item.group_price);
        ChangeUtils.setTextColor(holder.price);
        // The shop price goes in the old-price field, and MoneyUtils.setLine is applied to it on
        // the next line.
        holder.oldPrice.setText("¥" + item.shop_price);
        MoneyUtils.setLine(holder.oldPrice);
        holder.buy.setText("去拼团");
        ChangeUtils.setViewBackground(holder.buy);
        // One listener serves both the whole row and the buy button, so either tap leads to the
        // same page.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating "" turns goods_id into the String the start method takes.
                GoodDeatilsActivity.StartActivity(context, item.goods_id + "");
            }
        };
        holder.itemView.setOnClickListener(open);
        holder.buy.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 211;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView price;
        TextView oldPrice;
        View progress;
        TextView sold;
        TextView buy;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_rush_sales_pic);
            title = itemView.findViewById(R.id.dele_rush_sales_title);
            price = itemView.findViewById(R.id.dele_rush_sales_price);
            oldPrice = itemView.findViewById(R.id.dele_rush_sales_old_price);
            progress = itemView.findViewById(R.id.dele_rush_sales_progress);
            sold = itemView.findViewById(R.id.dele_rush_sales_sold);
            buy = itemView.findViewById(R.id.dele_rush_sales_buy);
        }
    }
}
