/*
 * Lists every promotion of a GoodPromotionItem in a single text view inside one DelegateAdapter
 * row. Unlike the coupon row, there is no cap on the count and no tap handling; each promotion
 * takes its own text line.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.GoodPromotionItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Full-reduction promotions of the goods, one "满X减Y" line each.
 */
public class GoodPromotionView extends DelegateAdapter.Adapter<GoodPromotionView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private GoodPromotionItem item;

    public GoodPromotionView(Activity context, GoodPromotionItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_promotion, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Lines are joined by a newline only between entries; e.g. (99, 10) and (199, 30) give
        // 满99减10 on one line and 满199减30 on the next, and an empty list shows 暂无促销.
        StringBuilder text = new StringBuilder();
        for (GoodPromotionItem.Promotion promotion : item.list) {
            text.append(text.length() == 0 ? "" : "\n").append("满").append(promotion.full).append("减").append(promotion.sub);
        }
        holder.promotions.setText(text.length() == 0 ? "暂无促销" : text.toString());
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 224;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView promotions;

        public ViewHolder(View itemView) {
            super(itemView);
            promotions = itemView.findViewById(R.id.dele_good_promotion_list);
        }
    }
}
