/*
 * Binds one row per GoodItem of a single flash-sale session into a vlayout linear section. Each
 * bind works out the shown price, the sold percentage, and the button's text and background from
 * the item and the session state. It then gives the row and the button the same details opener.
 * The state is fixed at construction and has no setter, so showing another state takes a new
 * adapter.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Goods rows of one flash-sale session: picture, name, sale price over the struck shop price,
 * the share already sold and a buy button. The session state decides the button: "2" (not yet
 * started) reads 即将开始, any other state 马上抢. Any tap opens the goods details.
 */
public class RushSalesView extends DelegateAdapter.Adapter<RushSalesView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<GoodItem> list;
    /**
     * Compared with "2" on every bind to tell an upcoming session from a running one.
     */
    private String state;

    public RushSalesView(Activity activity, List<GoodItem> list, String state) {
        this.activity = activity;
        this.list = list;
        this.state = state;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_rush_sales_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodItem item = list.get(position);
        GlideLoader.getInstance().get(activity, item.thumb_img, holder.pic);
        holder.title.setText(item.title);
        // The sale price falls back to shop_price when limit_price is null, so a goods without a
        // limit price shows the same figure on both lines.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + (item.limit_price == null ? item.shop_price : item.limit_price)));
        ChangeUtils.setTextColor(holder.price);
        holder.oldPrice.setText("¥" + item.shop_price);
        MoneyUtils.setLine(holder.oldPrice);
        // exchange_num goods sold out of exchange_num + available_sale.
        double total = item.exchange_num + item.available_sale;
        // The division runs in double because total is double; for example, 1 sold of 3 gives
        // 33.33, which rounds to 33. A total of zero or less shows 0% instead of dividing by zero.
        int percent = total > 0 ? (int) Math.round(item.exchange_num * 100 / total) : 0;
        holder.progress.setProgress(percent);
        holder.sold.setText("已抢" + percent + "%");
        boolean upcoming = "2".equals(state);
        // An upcoming session wins over a sold-out one: in state "2" the button reads 即将开始 even at
        // 100%. Otherwise 100% or more reads 已抢光.
        holder.buy.setText(upcoming ? "即将开始" : percent >= 100 ? "已抢光" : "马上抢");
        // Both branches set a background, so a recycled holder never keeps the colour of the row
        // it showed before.
        if (upcoming || percent >= 100) {
            holder.buy.setBackgroundColor(0xffcccccc);
        } else {
            ChangeUtils.setViewBackground(holder.buy);
        }
        // The listener captures this bind's item, and both setters below replace the listener left
        // from the holder's previous row. The row and the button open details in every state, sold
        // out and upcoming included.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(activity, item.id);
            }
        };
        holder.itemView.setOnClickListener(open);
        holder.buy.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same fixed type; onCreateViewHolder ignores viewType anyway.
        return 32;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView price;
        TextView oldPrice;
        ProgressBar progress;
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
