/*
 * Builds a one-row text summary of the coupons in a GoodCouponItem and links the row to the coupon
 * centre. The text is rebuilt from item.list on every bind, so changing the list and rebinding
 * updates it. The tap target does not depend on which coupons were shown.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GetCouponActivity;
import com.lc.peach.recycler.item.GoodCouponItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Coupons of the goods: up to three "满X减Y" labels; a tap opens the coupon centre to claim them.
 */
public class GoodCouponView extends DelegateAdapter.Adapter<GoodCouponView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private GoodCouponItem item;

    public GoodCouponView(Activity context, GoodCouponItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_coupon, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Caps the text at three coupons, separated by two spaces; e.g. (100, 10) and (200, 30)
        // give 满100减10  满200减30, and a fourth coupon is left out.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < item.list.size() && i < 3; i++) {
            GoodCouponItem.Coupon coupon = item.list.get(i);
            text.append(i == 0 ? "" : "  ").append("满").append(coupon.full_subtraction_price).append("减").append(coupon.actual_price);
        }
        // An empty list leaves the builder empty, so the claim prompt 领取优惠券 is shown instead.
        holder.coupons.setText(text.length() == 0 ? "领取优惠券" : text.toString());
        ChangeUtils.setTextColor(holder.coupons);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon centre with status 0 whatever coupons the row showed.
                context.startActivity(new Intent(context, GetCouponActivity.class).putExtra("status", "0"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 223;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView coupons;

        public ViewHolder(View itemView) {
            super(itemView);
            coupons = itemView.findViewById(R.id.dele_good_coupon_list);
        }
    }
}
