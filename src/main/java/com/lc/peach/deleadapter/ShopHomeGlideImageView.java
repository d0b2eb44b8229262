/*
 * Supplies a vlayout section of goods rows, each row holding up to two goods taken from one
 * ShopHomeGlideImageItem in the list. vlayout asks this adapter for its LinearLayoutHelper to
 * place the rows in a column. onCreateViewHolder inflates a good_list2 row whose views the nested
 * ViewHolder binds through ButterKnife. onBindViewHolder then fills the first and second halves of
 * that row from longImageItems entries 0 and 1. The shared state is the activity, used for
 * inflation, image loading and starting the detail screen, and the item list, which sets the row
 * count.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.recycler.item.ShopHomeGlideImageItem;
import com.lc.peach.recycler.item.ShopLongImageItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Row count equals item count, not good count: a list of three items with two goods each gives
 * three rows showing six goods.
 */
public class ShopHomeGlideImageView extends DelegateAdapter.Adapter<ShopHomeGlideImageView.ViewHolder> {
    private Activity activity;
    /**
     * The caller's list is kept as given, so later edits to it change getItemCount and what the
     * next bind shows. Nothing in this class tells the RecyclerView about such edits.
     */
    public List<ShopHomeGlideImageItem> wntjItem;
    private LayoutHelper layoutHelper;

    public ShopHomeGlideImageView(Activity activity, List<ShopHomeGlideImageItem> wntjItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    /**
     * Returns the same helper instance that the constructor built, on every call.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false leaves the row for RecyclerView to
        // attach. The cast needs the layout's root to be a ViewGroup. The ScaleScreenHelperFactory
        // pass runs on the row before the holder binds its views.
        ViewHolder themeViewHolder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_list2, viewGroup, false)));
        return themeViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each row shows up to two goods; a missing or broken entry hides its half.
        try {
            // Holders are reused across rows, so a half hidden by an earlier failed bind must be
            // made visible again before it is filled.
            viewHolder.bg1.setVisibility(View.VISIBLE);
            // Any failure from here to the listener, such as a null sales_volume or a missing list
            // entry, jumps to the catch and hides the whole half, even if some of its views were
            // already updated.
            ShopLongImageItem shopLongImageItem = wntjItem.get(position).longImageItems.get(0);
            GlideLoader.getInstance().get(activity, shopLongImageItem.recomme_file, viewHolder.pic1);
            // A sales value of exactly "0" hides the label; any other string, such as "25", is
            // shown as the sales prefix followed by 25.
            if (shopLongImageItem.sales_volume.equals("0")) {
                viewHolder.sale1.setVisibility(View.GONE);
            } else {
                viewHolder.sale1.setVisibility(View.VISIBLE);
                viewHolder.sale1.setText("销量" + shopLongImageItem.sales_volume);
            }
            viewHolder.title1.setText(shopLongImageItem.goods_name);
            // The price text is the yuan sign joined to shop_price, for example "¥9.90" for
            // "9.90", before MoneyUtils formats it with the 0.75f factor.
            viewHolder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + shopLongImageItem.shop_price, 0.75f));
            ChangeUtils.setTextColor(viewHolder.price1);
            // Only the normal block is forced on, and the add-to-cart and market blocks off. This
            // adapter never changes the limit, collage or cut views, so they keep whatever state
            // the layout gives them.
            viewHolder.normal1.setVisibility(View.VISIBLE);
            viewHolder.addCar.setVisibility(View.GONE);
            viewHolder.marketLayout1.setVisibility(View.GONE);
            // The listener is replaced on every successful bind and captures this good's goods_id,
            // so a reused holder opens the detail screen for the good it now shows.
            viewHolder.pic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(activity, shopLongImageItem.goods_id);
                }
            });
        } catch (Exception e) {
            // Catching Exception keeps one bad good from breaking the row, because the other half
            // is still tried in its own block below.
            viewHolder.bg1.setVisibility(View.GONE);
        }
        try {
            viewHolder.bg2.setVisibility(View.VISIBLE);
            // Same steps as the first half, with index 1 and the 2-suffixed views. A row whose
            // item holds a single good fails here with an out-of-range index and ends with bg2
            // hidden.
            ShopLongImageItem shopLongImageItem = wntjItem.get(position).longImageItems.get(1);
            GlideLoader.getInstance().get(activity, shopLongImageItem.recomme_file, viewHolder.pic2);
            if (shopLongImageItem.sales_volume.equals("0")) {
                viewHolder.sale2.setVisibility(View.GONE);
            } else {
                viewHolder.sale2.setVisibility(View.VISIBLE);
                viewHolder.sale2.setText("销量" + shopLongImageItem.sales_volume);
            }
            viewHolder.title2.setText(shopLongImageItem.goods_name);
            viewHolder.price2.setText(MoneyUtils.setMoneyAndSymbol("¥" + shopLongImageItem.shop_price, 0.75f));
            ChangeUtils.setTextColor(viewHolder.price2);
            viewHolder.normal2.setVisibility(View.VISIBLE);
            viewHolder.addCar2.setVisibility(View.GONE);
            viewHolder.marketLayout2.setVisibility(View.GONE);
            viewHolder.pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(activity, shopLongImageItem.goods_id);
                }
            });
        } catch (Exception e) {
            viewHolder.bg2.setVisibility(View.GONE);
        }

    }


    /**
     * Counts items, so an empty list gives no rows.
     */
    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows of this adapter share one kind of
        // holder built by onCreateViewHolder.
        return 6;
    }


    /**
     * Non-static inner holder whose package-private fields are written directly by
     * ShopHomeGlideImageView$ViewHolder_ViewBinding; making them private would break those
     * assignments.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodlist2_item_pic)
        ImageView pic1;
        @BindView(R.id.goodlist2_item_tab)
        LinearLayout tabs1;
        @BindView(R.id.goodlist2_item_price)
        TextView price1;
        @BindView(R.id.goodlist2_item_sale)
        TextView sale1;
        @BindView(R.id.goodlist2_item_title)
        TextView title1;
        @BindView(R.id.goodlist2_item)
        LinearLayout bg1;
        @BindView(R.id.goodlist2_item_normal)
        LinearLayout normal1;
        @BindView(R.id.goodlist2_item_limit)
        LinearLayout limit1;
        @BindView(R.id.goodlist2_item_limit_tab)
        LinearLayout limittab1;
        @BindView(R.id.goodlist2_item_limit_price)
        TextView limitprice1;
        @BindView(R.id.goodlist2_item_limit_addcar)
        RelativeLayout limitAddcar1;
        @BindView(R.id.goodlist2_item_limit2)
        LinearLayout limit2;
        @BindView(R.id.goodlist2_item_limit_tab2)
        LinearLayout limittab2;
        @BindView(R.id.goodlist2_item_limit_price2)
        TextView limitprice2;
        @BindView(R.id.goodlist2_item_limit_addcar2)
        RelativeLayout limitAddcar2;
        @BindView(R.id.goodlist2_item_collage)
        RelativeLayout collage;
        @BindView(R.id.goodlist2_item_number)
        TextView collageNumber;
        @BindView(R.id.goodlist2_item_numberbg)
        ImageView collageNumberBg;
        @BindView(R.id.goodlist2_item_numberbg2)
        ImageView collageNumberBg2;
        @BindView(R.id.goodlist2_item_collagemoney)
        TextView collageMoney;
        @BindView(R.id.goodlist2_item_bt2)
        TextView bt2;
        @BindView(R.id.goodlist2_item_collagesinglemoney)
        TextView collagesinglemoney;
        @BindView(R.id.goodlist2_item_bt)
        TextView bt;
        @BindView(R.id.goodlist2_item_cut)
        RelativeLayout cut;
        @BindView(R.id.goodlist2_item_cutprice)
        TextView cutprice;
        @BindView(R.id.goodlist2_item_cutPldPrice)
        TextView cutPldPrice;
        @BindView(R.id.goodlist2_item_addcar)
        RelativeLayout addCar;
        @BindView(R.id.goodlist2_item_pic2)
        ImageView pic2;
        @BindView(R.id.goodlist2_item_collageiv)
        ImageView collageiv;
        @BindView(R.id.goodlist2_item_cutiv)
        ImageView cutiv;
        @BindView(R.id.goodlist2_item_tab2)
        LinearLayout tabs2;
        @BindView(R.id.goodlist2_item_price2)
        TextView price2;
        @BindView(R.id.goodlist2_item_title2)
        TextView title2;
        @BindView(R.id.goodlist2_item_sale2)
        TextView sale2;
        @BindView(R.id.goodlist2_item2)
        LinearLayout bg2;
        @BindView(R.id.goodlist2_item_normal2)
        LinearLayout normal2;
        @BindView(R.id.goodlist2_item_addcar2)
        RelativeLayout addCar2;
        @BindView(R.id.goodlist2_item_collage2)
        RelativeLayout collage2;
        @BindView(R.id.goodlist2_item_number2)
        TextView collageNumber2;
        @BindView(R.id.goodlist2_item_collagemoney2)
        TextView collageMoney2;
        @BindView(R.id.goodlist2_item_collagesinglemoney2)
        TextView collagesinglemoney2;
        @BindView(R.id.goodlist2_item_cut2)
        RelativeLayout cut2;
        @BindView(R.id.goodlist2_item_cutprice2)
        TextView cutprice2;
        @BindView(R.id.goodlist2_item_cutPldPrice2)
        TextView cutPldPrice2;
        @BindView(R.id.goodlist2_item_cutiv2)
        ImageView cutiv2;
        @BindView(R.id.goodlist2_item_collageiv2)
        ImageView collageiv2;

        @BindView(R.id.goodlist2_item_collage_tab)
        LinearLayout ll_collage_tab1;

        @BindView(R.id.goodlist2_item_cut_tab)
        LinearLayout ll_cut_tab1;

        @BindView(R.id.goodlist2_item_collage_tab2)
        LinearLayout ll_collage_tab2;

        @BindView(R.id.goodlist2_item_cut_tab2)
        LinearLayout ll_cut_tab2;
        @BindView(R.id.market_layout1)
        LinearLayout marketLayout1;
        @BindView(R.id.market_layout2)
        LinearLayout marketLayout2;

        public ViewHolder(View view) {
            super(view);
            // Binding happens once per holder, at construction. The returned Unbinder is not kept,
            // so the views stay attached for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }

}
