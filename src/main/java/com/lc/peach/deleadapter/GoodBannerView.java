/*
 * Wraps a GoodAdvertView carousel as a single DelegateAdapter row. The AdvertItem given to the
 * constructor is both the carousel's data, through its list, and the payload of the viewer intent,
 * so the viewer receives the same item the carousel shows. Nothing changes after construction;
 * rebinding only hands the same list and callback to the carousel again.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.view.GoodAdvertView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Picture carousel at the top of the goods page (a video, when there is one, comes first with a
 * play mark). A tap opens the picture/video viewer at that page.
 */
public class GoodBannerView extends DelegateAdapter.Adapter<GoodBannerView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private AdvertItem advertItem;

    public GoodBannerView(Activity context, AdvertItem advertItem) {
        this.context = context;
        this.advertItem = advertItem;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_banner, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinding hands the carousel the same list again; its items come only from the
        // constructor argument.
        holder.advert.setItemList(advertItem.list);
        holder.advert.setOnItemClickCallBack(new GoodAdvertView.onItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                // position here is the index the carousel reports and shadows the adapter position
                // of the outer method; it is sent together with the whole AdvertItem under
                // shop_goods.
                context.startActivity(new Intent(context, MedioPhoneActivity.class)
                        .putExtra("position", position)
                        .putExtra("shop_goods", advertItem));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type of this row; each adapter in this package returns its own value.
        return 221;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        GoodAdvertView advert;

        public ViewHolder(View itemView) {
            super(itemView);
            advert = itemView.findViewById(R.id.dele_good_banner_advert);
        }
    }
}
