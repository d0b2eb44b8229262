/*
 * Loads the page named by the "file" extra into a WebView under the "goods_name" title. When the
 * "type" extra is "1", the first load carries a token header, and so does every in-page navigation
 * to the same host as that page; the right button then opens another WebActivity. The WebView
 * client and chrome client share loadError. A received error or a title containing "error" hides
 * the WebView, and a clean title clears the flag. Pause, resume and destroy are passed on to the
 * WebView along with its timers.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.peach.MyApplication;
import com.lc.peach.R;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity{

    @BindView(R.id.helpcenter_list_webview)
    WebView webView;

    @BindView(R.id.title_name)
    TextView title;

    @BindView(R.id.tv_buy)
    TextView tvBuy;

    private boolean loadError = false;
    /**
     * Extra headers for loadUrl; holds the token only when type is "1" and otherwise stays empty.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_center_web1);

        setTitleName(getIntent().getStringExtra("goods_name"));
        Log.e("onCreate: ", getIntent().getStringExtra("file"));
        webView.setVerticalScrollBarEnabled(false);//竖
        webView.setHorizontalScrollBarEnabled(false); //水平不显示
        if (getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("1")) {
            map.put("token", MyApplication.basePreferences.getToken());
            setRightName("帮助");
        }
        // The goods_name extra must be present, since equals is called on it directly.
        if (getIntent().getStringExtra("goods_name").equals("会员权益")){
            tvBuy.setVisibility(View.GONE);
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
            final WebSettings settings = webView.getSettings();
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //清除缓存
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(true);
            settings.setJavaScriptEnabled(true);//打开JavaScript
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setBuiltInZoomControls(false); //关闭缩放功能
            settings.setSupportZoom(false);
            settings.setAppCacheEnabled(false);//清除h5缓存

            // Mixed-content mode is available only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.e("shouldOverng: ", url);

                    // The token header goes only to URLs whose host matches the start page's host;
                    // a link to any other host is loaded without it.
                    if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("1") && isSameHost(url)) {
                        view.loadUrl(url, map);
                    } else {
                        view.loadUrl(url);
                    }
                    // Returning true tells the WebView the navigation is handled here, since
                    // loadUrl has already been called.
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Disabled while loading and re-enabled in onPageFinished unless an error was
                    // flagged.
                    webView.setEnabled(false);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (webView != null) {
                        // Lifts any image block so network images show once the page is done.
                        webView.getSettings().setBlockNetworkImage(false);
                        if (!loadError) {
                            webView.setEnabled(true);
                        } else {
                            webView.setEnabled(false);
                            webView.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // The flag stays set until onReceivedTitle sees a title without "error".
                    loadError = true;
                    webView.setVisibility(View.GONE);
                }

            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // The check ignores case, so a title such as "Error 404" sets the flag, while
                    // an empty title or any other title clears it.
                    if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                        loadError = true;

                    } else {
                        loadError = false;
                    }
                }
            });


        // Applies the same token rule to the first load.
        if (getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("1")) {
            webView.loadUrl(getIntent().getStringExtra("file"),map);
        } else {
            webView.loadUrl(getIntent().getStringExtra("file"));
        }

    }

    @Override
    public void onRightClick(View moreView) {
        super.onRightClick(moreView);
        startActivitys(this, "会员卡使用规则", "https://app.example/v2.0/html/article_view?article_id=23");


    }

    @Override
    public void onBack(View backView) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {

        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Compares hosts without regard to case. A null file or url, or a file with no host, yields
     * false, so no token is sent.
     */
    private boolean isSameHost(String url) {
        String file = getIntent().getStringExtra("file");
        if (file == null || url == null) {
            return false;
        }
        String baseHost = Uri.parse(file).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Sets no "type" extra, so pages opened this way never get the token header or the help
     * button; the second parameter becomes the title.
     */
    public static void startActivitys(Context context, String Goodsid, String file) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("goods_name", Goodsid).putExtra("file", file);
        context.startActivity(intent);
    }

}
