/*
 * Shows the product introduction web page and the attribute text on the product page.
 * GoodDetailInfo events update the text at once and store the page URL. The page is loaded only
 * after a FragmentB event with isShow true has marked the tab as shown, and the same URL is never
 * loaded twice. The WebView is paused, resumed and destroyed along with the fragment.
 */
package com.lc.peach.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.eventbus.FragmentB;
import com.lc.peach.recycler.item.GoodDetailInfo;
import com.zcx.helper.fragment.AppV4Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页的“详情”页签：商品介绍网页（GoodDetailInfo.Goods_introduce）和规格说明（attr）。
 * 数据来自页面发出的 GoodDetailInfo 事件；网页在第一次切到这一页（FragmentB(true)）时才加载。
 */
public class GoodsDetailFragment extends AppV4Fragment {

    private WebView webView;
    private TextView attr;
    /**
     * Latest introduction URL from the product data.
     */
    private String url;
    /**
     * The URL last handed to the WebView, used to skip repeat loads.
     */
    private String loadedUrl;
    /**
     * Stays true once the tab has been shown, so later product data loads straight away.
     */
    private boolean shown;

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        webView = getView().findViewById(R.id.goods_detail_web);
        attr = getView().findViewById(R.id.goods_detail_attr);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setBlockNetworkImage(false);
        // The mixed content mode is only applied on API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView open tapped links itself.
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(GoodDetailInfo info) {
        if (getView() == null) {
            return;
        }
        url = info.Goods_introduce;
        attr.setText(info.attr == null ? "" : info.attr);
        attr.setVisibility(TextUtils.isEmpty(info.attr) ? View.GONE : View.VISIBLE);
        // Before the tab has been shown, only the URL is kept.
        if (shown) {
            load();
        }
    }

    /**
     * 切到“详情”页签时加载网页。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShow(FragmentB fragmentB) {
        if (fragmentB.isShow) {
            shown = true;
            load();
        }
    }

    private void load() {
        // Skips when the WebView is not set up yet, when the URL is empty, and when this URL is
        // already loaded.
        if (webView != null && !TextUtils.isEmpty(url) && !url.equals(loadedUrl)) {
            loadedUrl = url;
            webView.loadUrl(url);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no further event reaches the WebView after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
