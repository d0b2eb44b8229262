/*
 * Shows season categories as a three-column grid of picture-and-name cells under vlayout. Each
 * cell binds one SeasonCateItem from the list passed in, and a tap on a cell opens
 * SearchResultActivity for that item's category id.
 */
package com.lc.peach.deleadapter.home_single_clothing;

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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.recycler.item.SeasonCateItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Season categories of the clothing home page, three to a row (picture and name); a tap searches
 * the category.
 */
public class HomeSingleClothingSeasonAdapter extends DelegateAdapter.Adapter<HomeSingleClothingSeasonAdapter.ViewHolder> {
    private Context context;
    private GridLayoutHelper layoutHelper;
    private List<SeasonCateItem> list;

    public HomeSingleClothingSeasonAdapter(Context context, List<SeasonCateItem> list) {
        this.context = context;
        this.list = list;
        // Auto-expand is turned off, so a short last row keeps its cells at one-third width. For
        // example, seven categories give rows of 3, 3 and 1, and the single cell is not stretched.
        layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setAutoExpand(false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell layout goes through ScaleScreenHelperFactory's loadViewGroup, as the other home
        // adapters' layouts do, before the holder looks up its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_clssfy_three_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the click listener below can capture the item at this position. A
        // recycled holder gets a new listener on each bind, which replaces the old one.
        final SeasonCateItem item = list.get(position);
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.name.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends the same status and name extras; only goods_classify_id changes
                // with the tapped category.
                context.startActivity(new Intent(context, SearchResultActivity.class)
                        .putExtra("goods_classify_id", item.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one cell per category, so an empty list draws no cells at all.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell returns the same constant view type, and each adapter of the home pages shown
        // returns a different constant.
        return 371;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_clssfy_three_item_pic);
            name = itemView.findViewById(R.id.dele_clssfy_three_item_name);
        }
    }
}
