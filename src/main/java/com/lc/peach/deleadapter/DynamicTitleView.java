/*
 * Builds the head of an article page as one row: title, hit count, a shop strip and a WebView
 * showing url. The text comes from detail.result and its shop, and each part is skipped when its
 * object is null. A tap on the shop strip opens NewShopActivity for store_id. The WebView reloads
 * only when url differs from the one it last loaded, so rebinding keeps the loaded page.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.entity.ShopDynamicDetail;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * A shop article: title, reading count, the shop (logo and name; a tap opens it) and the article
 * body loaded from url in a web view.
 */
public class DynamicTitleView extends DelegateAdapter.Adapter<DynamicTitleView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private ShopDynamicDetail detail;
    private String url;
    /**
     * Passed to the shop page under the extra key "integral_order_id".
     */
    private String store_id;

    public DynamicTitleView(Activity activity, ShopDynamicDetail detail, String url, String store_id) {
        this.activity = activity;
        this.detail = detail;
        this.url = url;
        this.store_id = store_id;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_dynamic_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null result leaves title, hits and the shop strip with whatever they already show, and
        // a null shop skips only the logo and name.
        ShopDynamicDetail.ResultBean result = detail.result;
        if (result != null) {
            holder.title.setText(result.title);
            // For example, hits 120 reads "120人阅读".
            holder.hits.setText(result.hits + "人阅读");
            if (result.shop != null) {
                GlideLoader.getInstance().get(activity, result.shop.logo, holder.logo);
                holder.shopName.setText(result.shop.store_name);
            }
        }
        // Set outside the null checks, so the strip opens the shop even when no shop data arrived.
        holder.shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", store_id));
            }
        });
        // The WebView's tag records the url it last loaded. A rebind with the same url skips
        // loadUrl, so the page is not fetched again and keeps its state; a new url is tagged and
        // then loaded.
        if (!url.equals(holder.web.getTag())) {
            holder.web.setTag(url);
            holder.web.loadUrl(url);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 202;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView hits;
        View shop;
        ImageView logo;
        TextView shopName;
        WebView web;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_dynamic_title_title);
            hits = itemView.findViewById(R.id.dele_dynamic_title_hits);
            shop = itemView.findViewById(R.id.dele_dynamic_title_shop);
            logo = itemView.findViewById(R.id.dele_dynamic_title_logo);
            shopName = itemView.findViewById(R.id.dele_dynamic_title_shop_name);
            web = itemView.findViewById(R.id.dele_dynamic_title_web);
            // With a WebViewClient set, links followed inside the page load in this WebView
            // instead of being handed to another app.
            web.setWebViewClient(new WebViewClient());
        }
    }
}
