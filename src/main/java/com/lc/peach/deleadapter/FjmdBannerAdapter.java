/*
 * Shows a picture banner in one row, fed by two public lists that the owning page fills before
 * binding. Pictures come from homeBanenerItemList through an ImageClothingAdapter. A tap on page i
 * opens NewShopActivity with store_id of homeBanenerItems at index i. Each bind builds a fresh
 * banner adapter, indicator and listener, so changing the lists takes effect on the next notify.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.adapter.basequick.ImageClothingAdapter;
import com.lc.peach.entity.ShopListItem;
import com.lc.peach.recycler.item.ThemeBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of recommended nearby shops at the top of the nearby page. The page fills both lists
 * from one response: homeBanenerItemList holds the pictures and homeBanenerItems the shops in the
 * same order, so a tap on page i opens shop i. With no pictures the banner is hidden.
 */
public class FjmdBannerAdapter extends DelegateAdapter.Adapter<FjmdBannerAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Read by index when a page is tapped, so its order must match the pictures; entries past its
     * size do nothing when tapped.
     */
    public List<ShopListItem> homeBanenerItems = new ArrayList<>();
    /**
     * Decides whether the banner shows at all, since null or empty hides it.
     */
    public List<ThemeBean> homeBanenerItemList = new ArrayList<>();

    public FjmdBannerAdapter(Context context) {
        this.context = context;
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
        if (homeBanenerItemList == null || homeBanenerItemList.size() == 0) {
            holder.banner.setVisibility(View.GONE);
            // Returning leaves the banner's earlier adapter in place, though it is hidden.
            return;
        }
        holder.banner.setVisibility(View.VISIBLE);
        // A new adapter on every bind keeps the banner in step with whatever the lists hold now.
        holder.banner.setAdapter(new ImageClothingAdapter(context, homeBanenerItemList));
        holder.banner.setIndicator(new CircleIndicator(context));
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // This position is the banner page, not the row. For example, with 3 pictures and
                // 2 shops a tap on page 2 is ignored instead of throwing an
                // IndexOutOfBoundsException.
                if (homeBanenerItems != null && position < homeBanenerItems.size()) {
                    context.startActivity(new Intent(context, NewShopActivity.class)
                            .putExtra("integral_order_id", homeBanenerItems.get(position).store_id));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 21;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.dele_banner);
        }
    }
}
