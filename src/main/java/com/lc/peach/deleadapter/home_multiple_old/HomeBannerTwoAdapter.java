/*
 * Lays out the home advert pictures in a two-column vlayout grid, with one item per ThemeBean in
 * the item's homeBanenerItems list. Each bind loads the picture with Glide and attaches a tap that
 * goes to HomeOneImageAdapter.onAdvertClick, so these adverts open their targets the same way as
 * the theme picture and the banner.
 */
package com.lc.peach.deleadapter.home_multiple_old;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.HomeBannerTwoItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The home page's advert pictures (adv_list), two to a row; a lone last one takes the whole row.
 * A tap follows the advert like every home advert.
 */
public class HomeBannerTwoAdapter extends DelegateAdapter.Adapter<HomeBannerTwoAdapter.ViewHolder> {
    private Context context;
    private GridLayoutHelper layoutHelper;
    private HomeBannerTwoItem item;

    public HomeBannerTwoAdapter(Context context, HomeBannerTwoItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new GridLayoutHelper(2);
        // A row with fewer items than columns stretches them: with three adverts the first row
        // holds two and the third spans the full width.
        layoutHelper.setAutoExpand(true);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_one_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener captures this bean, and each rebind sets a new listener, so a recycled view
        // never opens the advert it showed before.
        final ThemeBean bean = item.homeBanenerItems.get(position);
        GlideLoader.getInstance().get(context, bean.file, holder.pic);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeOneImageAdapter.onAdvertClick(context, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return item.homeBanenerItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the dele_one_image layout like HomeOneImageAdapter but keeps its own type, so
        // holders built for one section are not handed to the other.
        return 303;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_one_image_pic);
        }
    }
}
