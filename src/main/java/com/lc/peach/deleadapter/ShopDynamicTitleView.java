/*
 * Binds each ShopListItem of the caller's list into the same row layout SearchShopAdapter uses,
 * rebuilding a goods strip of up to three cells on every bind. Unlike that adapter, it always
 * hides the distance view, and every goods cell shows plain shop_price with no promotion lookup.
 * The list is held by reference and is public, so the page's edits show once it notifies.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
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
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.entity.ShopListItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Shops of the "find good shops" page: logo, name, address and up to three goods with their shop
 * price. A tap on the row opens the shop, a tap on a goods opens it. Later pages are appended to
 * wntjItem by the page.
 */
public class ShopDynamicTitleView extends DelegateAdapter.Adapter<ShopDynamicTitleView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Shared with the caller, not copied; a null list shows no rows.
     */
    public List<ShopListItem> wntjItem;

    public ShopDynamicTitleView(Context context, List<ShopListItem> wntjItem) {
        this.context = context;
        this.wntjItem = wntjItem;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_search_shop_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopListItem item = wntjItem.get(position);
        GlideLoader.getInstance().get(context, item.logo, holder.logo);
        holder.name.setText(item.store_name);
        holder.address.setText(item.address);
        // The shared layout has a distance field; it is hidden on each bind so the row closes up
        // without it.
        holder.distance.setVisibility(View.GONE);
        // Clears the cells a recycled holder kept from its previous shop before new ones are
        // added.
        holder.goods.removeAllViews();
        // Stops at three cells or at the end of shop_goods, whichever comes first; shop_goods must
        // not be null.
        for (int i = 0; i < item.shop_goods.size() && i < 3; i++) {
            final ShopListItem.ShopGoodsBean good = item.shop_goods.get(i);
            View cell = LayoutInflater.from(context).inflate(R.layout.dele_search_shop_good, holder.goods, false);
            GlideLoader.getInstance().get(context, good.file, (ImageView) cell.findViewById(R.id.dele_search_shop_good_pic));
            TextView price = cell.findViewById(R.id.dele_search_shop_good_price);
            // Always shop_price; the promotion fields that SearchShopAdapter checks are not read
            // here.
            price.setText("¥" + good.shop_price);
            ChangeUtils.setTextColor(price);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, good.goods_id);
                }
            });
            holder.goods.addView(cell);
        }
        // After the loop the child count is at most three, and zero goods means no strip.
        holder.goods.setVisibility(holder.goods.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same extra key as SearchShopAdapter to carry store_id to
                // NewShopActivity.
                context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem == null ? 0 : wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same fixed type; onCreateViewHolder ignores viewType.
        return 171;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        TextView address;
        TextView distance;
        LinearLayout goods;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.dele_search_shop_logo);
            name = itemView.findViewById(R.id.dele_search_shop_name);
            address = itemView.findViewById(R.id.dele_search_shop_address);
            distance = itemView.findViewById(R.id.dele_search_shop_distance);
            goods = itemView.findViewById(R.id.dele_search_shop_goods);
        }
    }
}
