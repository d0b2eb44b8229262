/*
 * Supplies the single banner block of the home layout: a carousel of HomeBannerDataItem images
 * plus a row of page-indicator dots. Each bind wires a click handler that routes by item type and
 * a page listener that recolours the dots. It then rebuilds one dot per item and hides both views.
 * The item list object is shared with the carousel's ImageNetAdapter and refilled in place by
 * setData.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.adapter.basequick.ImageNetAdapter;
import com.lc.peach.entity.HomeBannerDataItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class HomeFragmentBannerAdapter extends DelegateAdapter.Adapter<HomeFragmentBannerAdapter.HomeBannerViewHolder> {
    private static final int DELAY_TIME = 3000;
    private final Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    private List<HomeBannerDataItem> mList;

    public HomeFragmentBannerAdapter(Context context, List<HomeBannerDataItem> list) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();


        mList = list;
    }

    /**
     * Refills the existing list object, so the list given to the constructor must be non-null and
     * mutable. Passing that same list object leaves it empty, because clear runs before addAll.
     */
    public void setData(List<HomeBannerDataItem> list) {
        mList.clear();
        mList.addAll(list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public HomeBannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_adapter_layout, viewGroup, false);
        return new HomeBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeBannerViewHolder holder, int position) {
        // A new image adapter is made on every bind, over the same list object this adapter holds.
        ImageNetAdapter imageNetAdapter = new ImageNetAdapter(mContext, mList);
        holder.banner.setAdapter(imageNetAdapter);
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The carousel's position indexes mList directly. Types 0, 1 and 2 open a web
                // page, goods details or NewShopActivity. Any other type does nothing.
                HomeBannerDataItem bannerBean = mList.get(position);

                switch (bannerBean.type) {

                    case 0:
                        WebActivity.startActivitys(mContext, bannerBean.title, bannerBean.content);
                        break;
                    case 1:
                        GoodDeatilsActivity.StartActivity(mContext, bannerBean.content);
                        break;

                    case 2:
                        mContext.startActivity(new Intent(mContext, NewShopActivity.class)
                                .putExtra("integral_order_id", bannerBean.content));
                        break;

                }


            }
        });
        holder.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // All dots are reset first, then the selected one is highlighted. With three dots and
            // page 1 selected, dots 0 and 2 get the default colour and dot 1 the highlight.
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < holder.llDot.getChildCount(); i++) {
                    ChangeUtils.setImageColorDefeault((ImageView) holder.llDot.getChildAt(i));
                }

                ChangeUtils.setImageColor((ImageView) holder.llDot.getChildAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Clearing old dots before adding new ones keeps a rebind from doubling the indicator. For
        // example, four items always give exactly four dots, with the first highlighted.
        holder.llDot.setGravity(Gravity.CENTER);
        holder.llDot.removeAllViews();

        for (int i = 0; i < mList.size(); i++) {
            ImageView view = new ImageView(mContext);
            view.setImageResource(R.mipmap.dot_unselect);

            if (i == 0) {
                ChangeUtils.setImageColor(view);
            } else {
                ChangeUtils.setImageColorDefeault(view);
            }

            // Width and height come from Utils.dp2px with 7, and left and right margins from
            // Utils.dp2px with 3, so neighbouring dots are separated by two margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dp2px(mContext, 7f), Utils.dp2px(mContext, 7f));
            params.setMargins(Utils.dp2px(mContext, 3f), 0, Utils.dp2px(mContext, 3f), 0);
            view.setLayoutParams(params);
            holder.llDot.addView(view);
        }

        // Both views end every bind as GONE, so the wired carousel and dots are not displayed.
        // Only the row's own item view remains in the layout.
        holder.banner.setVisibility(View.GONE);
        holder.llDot.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Exactly one row is reported whatever the list holds. An empty list still binds a row,
        // with no dots.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The single banner row reports type 0.
        return 0;
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.ll_dot)
        LinearLayout llDot;

        public HomeBannerViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
