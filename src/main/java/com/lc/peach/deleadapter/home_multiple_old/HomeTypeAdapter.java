/*
 * Renders each HotTypeItem as one vlayout item holding a title, an advert picture and a GridLayout
 * of goods cells built by hand. A tap on the picture goes through
 * HomeOneImageAdapter.onAdvertClick: the item's advert fields are copied into a new ThemeBean, so
 * category adverts open the same targets as the other home adverts. The goods grid is cleared and
 * refilled on each bind with newly inflated cells sized from a third of the screen width. Each
 * cell is either a goods or the trailing search entry, depending on whether its title is empty.
 */
package com.lc.peach.deleadapter.home_multiple_old;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.HotTypeItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Category blocks of the home page, one per HotTypeItem: the category title, its advert picture
 * (a tap follows the advert) and its goods three to a row (price of the running promotion; a tap
 * opens the goods). A trailing goods without a title is HomeIndex's "more" entry: it searches the
 * category.
 */
public class HomeTypeAdapter extends DelegateAdapter.Adapter<HomeTypeAdapter.ViewHolder> {
    private static final int TYPE = 361;
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * May be null, which the count treats as no blocks.
     */
    private List<HotTypeItem> list;

    public HomeTypeAdapter(Context context, List<HotTypeItem> list, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
        if (viewPool != null) {
            // Up to six spare category holders are kept in the shared pool.
            viewPool.setMaxRecycledViews(TYPE, 6);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_home_type, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HotTypeItem item = list.get(position);
        holder.title.setText(item.title);
        // A new ThemeBean carries the four advert fields; onAdvertClick reads only type, content
        // and title from it.
        final ThemeBean advert = new ThemeBean();
        advert.type = item.type;
        advert.content = item.content;
        advert.file = item.file;
        advert.title = item.title;
        // With no file the picture is hidden, so an item without an advert shows just its title
        // and goods.
        holder.pic.setVisibility(TextUtils.isEmpty(item.file) ? View.GONE : View.VISIBLE);
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeOneImageAdapter.onAdvertClick(context, advert);
            }
        });
        // Cells from the previous bind are removed first, or a recycled holder would show them
        // next to the new ones.
        holder.goods.removeAllViews();
        // A third of the screen width in pixels, minus a scaled 20 below: on a 1080-pixel-wide
        // screen each cell starts from 360 before that margin is taken off.
        int width = context.getResources().getDisplayMetrics().widthPixels / 3;
        for (final GoodItem good : item.list) {
            View cell = LayoutInflater.from(context).inflate(R.layout.dele_recommend_good, holder.goods, false);
            // New GridLayout params set only the width; everything else stays at GridLayout's
            // defaults.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width - ScaleScreenHelperFactory.getInstance().getWidthHeight(20);
            cell.setLayoutParams(params);
            ImageView pic = cell.findViewById(R.id.dele_recommend_good_pic);
            TextView name = cell.findViewById(R.id.dele_recommend_good_title);
            TextView price = cell.findViewById(R.id.dele_recommend_good_price);
            // An empty or null title marks the search entry: its picture is not loaded and its
            // price is hidden. Cells are inflated anew on each bind, so these changes never carry
            // into a goods cell.
            if (TextUtils.isEmpty(good.title)) {
                // HomeIndex's "more" entry: its id is the category id.
                name.setText("查看更多");
                price.setVisibility(View.GONE);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, SearchResultActivity.class)
                                .putExtra("goods_classify_id", good.id)
                                .putExtra("status", 0)
                                .putExtra("goods_name", ""));
                    }
                });
            } else {
                GlideLoader.getInstance().get(context, good.thumb_img, pic);
                name.setText(good.title);
                // Same order as HomeGoodRecommendAdapter.showPrice: limit, then bargain, then
                // group, else shop price. is_limit "1" shows limit_price even when is_group is
                // also "1".
                String show = good.shop_price;
                if ("1".equals(good.is_limit)) {
                    show = good.limit_price;
                } else if ("1".equals(good.is_bargain)) {
                    show = good.cut_price;
                } else if ("1".equals(good.is_group)) {
                    show = good.group_price;
                }
                price.setText(MoneyUtils.setMoneyAndSymbol("¥" + show));
                ChangeUtils.setTextColor(price);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDeatilsActivity.StartActivity(context, good.id);
                    }
                });
            }
            holder.goods.addView(cell);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView pic;
        GridLayout goods;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_home_type_title);
            pic = itemView.findViewById(R.id.dele_home_type_pic);
            goods = itemView.findViewById(R.id.dele_home_type_goods);
        }
    }
}
