/*
 * Shows the shop line of an order detail as one vlayout row. Each bind loads the shop logo with
 * Glide, writes the store name and sets a click that starts NewShopActivity for that shop.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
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
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.recycler.item.MyOrderShopItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Shop line of an order detail: logo and name; a tap opens the shop.
 */
public class OrderDetailShopView extends DelegateAdapter.Adapter<OrderDetailShopView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Kept by reference and read on each bind, so later edits to it appear after a rebind.
     */
    private MyOrderShopItem item;

    public OrderDetailShopView(Context context, MyOrderShopItem item) {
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
        // The layout is inflated without attaching, because RecyclerView adds it, and passed
        // through the scale helper before the holder finds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_order_detail_shop, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideLoader.getInstance().get(context, item.logo, holder.logo);
        holder.name.setText(item.store_name);
        // The listener is replaced on each bind, so it always uses this adapter's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop's store_id is sent under the "integral_order_id" extra key.
                context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed type makes RecyclerView give this row only holders inflated from the shop
        // layout.
        return 113;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.dele_order_detail_shop_logo);
            name = itemView.findViewById(R.id.dele_order_detail_shop_name);
        }
    }
}
