/*
 * Shows a web page for goods details: once the activity exists it configures the WebView for
 * JavaScript, network images and mixed content, then loads the URL passed under the argument
 * "str", also showing it in a toast and the log. WebView timers and state follow the fragment's
 * pause, resume and destroy. A nested WebViewClient subclass keeps navigation inside the view,
 * cancels loads with certificate errors and turns image loading back on.
 */
package com.lc.peach.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.zcx.helper.fragment.AppV4Fragment;

public class GoodsInfoWebFragment extends AppV4Fragment {
    @BindView(R.id.wv_detail)
    WebView wv_detail;
    private WebSettings webSettings;
    private LayoutInflater inflater;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webSettings = wv_detail.getSettings();
        wv_detail.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setBuiltInZoomControls(false);//设置是否显示webview缩放按钮
        webSettings.setBlockNetworkImage(false);//允许加载网络图片
        //HTTPS页面只加载图片等被动HTTP资源，不加载脚本等主动资源
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Bundle arguments = getArguments();
        // Without arguments the WebView stays empty; GoodsInfoFragment.switchFragment is where
        // "str" gets set.
        if (arguments != null) {
            wv_detail.loadUrl(arguments.getString("str"));
            ToastUtils.showShort(arguments.getString("str") + "****");
            Log.e("onActivityCreated: ", arguments.getString("str"));
        }
    }

    /**
     * Keeps link clicks inside this WebView, refuses pages with certificate errors and makes sure
     * images load.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {//处理https错误
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself rather than handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webSettings != null) {
                webSettings.setBlockNetworkImage(false);//允许加载网络图片
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load, so a page with an invalid certificate is never shown.
            handler.cancel();// 拒绝无效证书
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            // Switches automatic image loading on when a page starts, in case it was turned off.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (wv_detail != null) {
            // pauseTimers applies to every WebView in the process, and resumeTimers in onResume
            // undoes it.
            wv_detail.pauseTimers();
            wv_detail.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wv_detail != null) {
            wv_detail.resumeTimers();
            wv_detail.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (wv_detail != null) {
            // Destroys the WebView before the fragment itself goes.
            wv_detail.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_item_info_web;
    }
}
