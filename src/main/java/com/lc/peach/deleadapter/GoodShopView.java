/*
 * Shows a single shop card on the goods detail page, built from the GoodShopItem given at
 * construction. The card shows the logo, the shop name and the goods count. Two tappable areas
 * open ShopClassilyActivity and NewShopActivity. Both pass shop_id under the extra key
 * "integral_order_id", and both first check Utils.notFastClick.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.ShopClassilyActivity;
import com.lc.peach.recycler.item.GoodShopItem;
import com.lc.peach.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodShopView extends DelegateAdapter.Adapter<GoodShopView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Set only in the constructor, so showing another shop needs a new adapter.
     */
    private GoodShopItem parameterItem;

    public GoodShopView(Activity activity, GoodShopItem parameterItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.parameterItem = parameterItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.good_detail_shop_item, parent, false);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideLoader.getInstance().get(activity, parameterItem.logo, holder.logo);
        holder.shopname.setText(parameterItem.title);
        // The count is wrapped in fixed text, so a goodnumber of 25 shows as 共25件商品.
        holder.goodnumber.setText("共" + parameterItem.goodnumber + "件商品");
        holder.classfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped whenever notFastClick returns false, so no screen is started
                // for it.
                if (!Utils.notFastClick()) {
                    return;
                }
                // The shop's id travels under the key "integral_order_id", exactly as the goshop
                // handler below sends it.
                activity.startActivity(new Intent(activity, ShopClassilyActivity.class).putExtra("integral_order_id", parameterItem.shop_id));
            }
        });
        holder.goshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", parameterItem.shop_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one card.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 8 keeps this card's holder apart from the other sections' types, 33 and 12.
        return 8;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_shop_logo)
        ImageView logo;
        @BindView(R.id.good_shop_shopname)
        TextView shopname;
        @BindView(R.id.good_shop_goodnumber)
        TextView goodnumber;
        @BindView(R.id.good_shop_classfy)
        LinearLayout classfy;
        @BindView(R.id.good_shop_goshop)
        LinearLayout goshop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
