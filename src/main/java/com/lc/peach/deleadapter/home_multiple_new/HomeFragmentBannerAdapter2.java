/*
 * Supplies a single-row vlayout section that shows an image banner above a row of indicator dots.
 * The constructor keeps the caller's list, and setData refills that same list in place. Each bind
 * reads that list to build the banner adapter, route clicks by item type and draw one dot per
 * item. A page listener keeps the dots in step with the selected page, and the click listener
 * looks up the tapped item in the shared list by page index.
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

public class HomeFragmentBannerAdapter2 extends DelegateAdapter.Adapter<HomeFragmentBannerAdapter2.HomeBannerViewHolder> {

    private final Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    private static final int DELAY_TIME = 3000;
    /**
     * This is the same list object the caller passed in, so setData's changes are also visible to
     * the caller.
     */
    private List<HomeBannerDataItem> mList;

    public HomeFragmentBannerAdapter2(Context context, List<HomeBannerDataItem> mList) {
        this.mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.mList = mList;
    }

    public void setData(List<HomeBannerDataItem> list) {
        mList.clear();
        mList.addAll(list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the single helper created in the constructor, so vlayout lays this section out
        // as a plain vertical list.
        return linearLayoutHelper;
    }

    @Override
    public HomeBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_adapter_layout_2, parent, false);
        return new HomeBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeBannerViewHolder holder, int position) {

        // A fresh image adapter is built on every bind over the current list, so the banner shows
        // whatever setData last stored.
        ImageNetAdapter adapter = new ImageNetAdapter(mContext, mList);

        holder.banner.setAdapter(adapter);


        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                HomeBannerDataItem item=mList.get(position);
                int type=item.type;
                // Type 0 opens a web page with the title and content, 1 opens goods details for
                // the content id, and 2 opens the shop screen with content as the order id. Any
                // other type does nothing.
                switch (type){
                    case 0:
                        WebActivity.startActivitys(mContext, item.title, item.content);
                        break;
                    case 1:
                        GoodDeatilsActivity.StartActivity(mContext, item.content);
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext,NewShopActivity.class).putExtra("integral_order_id",item.content));
                        break;
                }

            }
        });
        // The banner keeps one page listener, so each bind replaces the one set before.
        holder.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset before the selected one is coloured: moving from page 0 to
                // page 2 greys dot 0 and colours dot 2.
                for (int i = 0; i < holder.llDot.getChildCount(); i++) {
                    ChangeUtils.setImageColorDefeault((ImageView) holder.llDot.getChildAt(i));
                }
                ChangeUtils.setImageColor((ImageView) holder.llDot.getChildAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        holder.llDot.setGravity(Gravity.CENTER);
        // Old dots are removed first so that a rebind does not append a second set.
        holder.llDot.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            ImageView view = new ImageView(mContext);
            view.setImageResource(R.mipmap.dot_unselect);
            // Dot 0 starts highlighted to match the first page before any selection event fires.
            if (i == 0) {
                ChangeUtils.setImageColor(view);
            } else {
                ChangeUtils.setImageColorDefeault(view);
            }

            // Each dot is a 7dp square with 3dp on either side, so n dots take 13n dp across, and
            // three dots span 39dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dp2px(mContext, 7), Utils.dp2px(mContext, 7));
            params.setMargins(Utils.dp2px(mContext, 3), 0, Utils.dp2px(mContext, 3), 0);
            holder.llDot.addView(view, params);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one row, the whole banner, whatever the list size.
        return 1;
    }

    class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.ll_dot)
        LinearLayout llDot;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
