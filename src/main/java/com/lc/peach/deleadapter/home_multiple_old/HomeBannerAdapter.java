/*
 * Shows the home page's banner carousel as a single vlayout section. The section always reports
 * one item, so a holder is always created and bound, and an empty list is handled at bind time by
 * hiding the Banner view rather than by dropping the item. Each bind gives the Banner a new page
 * adapter and indicator built from the list passed to the constructor. Page taps go to the shared
 * advert handler in HomeOneImageAdapter.
 */
package com.lc.peach.deleadapter.home_multiple_old;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.adapter.basequick.ImageClothingAdapter;
import com.lc.peach.recycler.item.ThemeBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Banner at the top of the home page; each page is an advert and a tap follows it like every home
 * advert. With no banners the section stays empty.
 */
public class HomeBannerAdapter extends DelegateAdapter.Adapter<HomeBannerAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held as given; null is allowed and is treated like an empty list.
     */
    private List<ThemeBean> banners;

    public HomeBannerAdapter(Context context, List<ThemeBean> banners) {
        this.context = context;
        this.banners = banners;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_banner, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (banners == null || banners.isEmpty()) {
            holder.banner.setVisibility(View.GONE);
            return;
        }
        holder.banner.setVisibility(View.VISIBLE);
        // A new page adapter is set on every bind, so each rebind replaces the previous pages.
        holder.banner.setAdapter(new ImageClothingAdapter(context, banners));
        holder.banner.setIndicator(new CircleIndicator(context));
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // This position is the Banner's page index, not the outer RecyclerView position,
                // so it indexes the same banners list that feeds the pages.
                HomeOneImageAdapter.onAdvertClick(context, banners.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at one even for an empty list; the GONE branch in bind covers that case.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This type differs from the other home sections' types, so RecyclerView never recycles
        // another section's holder into this one.
        return 302;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.dele_banner);
        }
    }
}
