/*
 * Binds each ShopListItem to a card. The brand picture and the logo load through GlideLoader, the
 * store name is set as text, and a click listener starts NewShopActivity with the store id.
 * shopListItem is public and held by reference, so a later page shows once items are appended to
 * that list and this adapter is notified. A null list reports zero cards.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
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
import com.lc.peach.entity.ShopListItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Brand street cards: the brand picture with the brand's logo and name under it; a tap opens the
 * brand's shop. Later pages are appended to shopListItem by the page.
 */
public class BrandSelectionView extends DelegateAdapter.Adapter<BrandSelectionView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    public List<ShopListItem> shopListItem;

    public BrandSelectionView(Activity activity, List<ShopListItem> shopListItem) {
        this.activity = activity;
        this.shopListItem = shopListItem;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated card goes through the screen scale helper first, so its design-unit sizes
        // fit the device before the holder caches its child views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_brand_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so that the listener below captures this row's item. A recycled holder
        // gets a fresh listener on every bind, so a tap always opens the shop the card currently
        // shows.
        final ShopListItem item = shopListItem.get(position);
        GlideLoader.getInstance().get(activity, item.brand_image, holder.image);
        GlideLoader.getInstance().get(activity, item.logo, holder.logo);
        holder.name.setText(item.store_name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is put under the extra key integral_order_id rather than a
                // store-named key. Keep that name when changing this launch.
                activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopListItem == null ? 0 : shopListItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every card uses one fixed view type, because the adapter has a single layout.
        return 172;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView logo;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dele_brand_image);
            logo = itemView.findViewById(R.id.dele_brand_logo);
            name = itemView.findViewById(R.id.dele_brand_name);
        }
    }
}
