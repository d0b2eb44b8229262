/*
 * Shows a shop header row with the logo loaded from item.logo and the shop name.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.peach.R;
import com.lc.peach.recycler.item.OrderShopItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;

public class CarOrderShopView extends ViewHolder<OrderShopItem> {

    @BindView(R.id.car_order_shop_logo)
    ImageView shop;
    @BindView(R.id.car_order_shop_name)
    TextView name;
    @BindView(R.id.ll)
    LinearLayout ll;

    public CarOrderShopView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.car_order_shop_view;
    }

    /**
     * Forces ll visible on every bind, so a recycled holder shows it whatever state it had before.
     */
    @Override
    public void load(int position, OrderShopItem item) {
        GlideLoader.getInstance().get(context,item.logo,shop);
        name.setText(item.shopname);
        ll.setVisibility(View.VISIBLE);
    }
}
