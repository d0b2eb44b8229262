/*
 * Turns each RecommendItem into one section: a picture and a title that both open
 * SearchResultActivity for the item's goods_classify_id, and a horizontal LinearLayout with one
 * inflated cell per GoodItem. The goods cells are built by hand in onBindViewHolder instead of
 * through a nested adapter, so every bind clears and rebuilds them. The constructor caps how many
 * holders of this type the shared RecycledViewPool keeps, and getItemViewType returns the same
 * TYPE so that the cap applies.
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
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.RecommendItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Curated sections of the recommended-goods page: a heading picture with its title (a tap
 * searches that category) and a sideways row of its goods (a tap opens the goods).
 */
public class RecommendView extends DelegateAdapter.Adapter<RecommendView.ViewHolder> {
    /**
     * Used both as the pool limit key and as the view type of every section, which keeps the two
     * in step.
     */
    private static final int TYPE = 181;
    private Context context;
    private LayoutHelper layoutHelper;
    private List<RecommendItem> list;

    public RecommendView(Context context, List<RecommendItem> list, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
        // Keeps up to 6 idle section holders in the pool that is passed in; the pool must not be
        // null.
        viewPool.setMaxRecycledViews(TYPE, 6);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_recommend_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecommendItem item = list.get(position);
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.title.setText(item.title);
        // One listener serves both the picture and the title, so either tap searches the same
        // category, with status 0 and an empty goods_name.
        View.OnClickListener search = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SearchResultActivity.class)
                        .putExtra("goods_classify_id", item.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));
            }
        };
        holder.pic.setOnClickListener(search);
        holder.title.setOnClickListener(search);
        // A recycled holder still carries the cells of the section it showed before; clearing
        // first stops goods from piling up or mixing between sections.
        holder.goods.removeAllViews();
        // Runs once per good, so a section with 4 goods gets 4 cells, and an empty list leaves the
        // row blank.
        for (final GoodItem good : item.list) {
            // Inflated against the row so that the cell gets layout params suited to it, but it is
            // not attached yet; addView below attaches it.
            View cell = LayoutInflater.from(context).inflate(R.layout.dele_recommend_good, holder.goods, false);
            GlideLoader.getInstance().get(context, good.thumb_img, (ImageView) cell.findViewById(R.id.dele_recommend_good_pic));
            ((TextView) cell.findViewById(R.id.dele_recommend_good_title)).setText(good.title);
            TextView price = cell.findViewById(R.id.dele_recommend_good_price);
            // The price is the yuan sign followed by shop_price exactly as given, with no
            // formatting.
            price.setText("¥" + good.shop_price);
            ChangeUtils.setTextColor(price);
            // good is final, so each cell's listener opens the goods that the cell shows, by its
            // id.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, good.id);
                }
            });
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
        ImageView pic;
        TextView title;
        LinearLayout goods;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_recommend_pic);
            title = itemView.findViewById(R.id.dele_recommend_title);
            goods = itemView.findViewById(R.id.dele_recommend_goods);
        }
    }
}
