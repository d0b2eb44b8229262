/*
 * Rules dialog that shows a title with either a web page or plain text, picked by its content.
 * Content that contains the fixed article URL prefix is loaded in the WebView with JavaScript and
 * DOM storage on, and any other content goes into the scrolling TextView. Only one of the two
 * views is made visible. The cancel image dismisses the dialog through ButterKnife.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;

public class RedPocketGzDialog extends BaseDialog {

    @BindView(R.id.gz_cancel)
    ImageView mGzCancel;
    @BindView(R.id.gz_webview)
    WebView webView;
    @BindView(R.id.gz_title)
    TextView test;
    @BindView(R.id.gz_tv)
    TextView tv;
    @BindView(R.id.gz_scroll)
    ScrollView scrollView;

    public RedPocketGzDialog(Context context, String title, String content) {
        super(context);

        setContentView(R.layout.dialog_gz);

        // Binding must follow setContentView, since all five views come from dialog_gz.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);


        test.setText(title);
        ChangeUtils.setImageColor(mGzCancel);

        // 文章链接用WebView展示，否则直接显示文本
        if (content.contains("https://online.shop.example/v2.0/html/article_view?article_id=")) {
            // The prefix test is a substring match, so any content string containing that URL is
            // loaded as a page, including a URL with extra text around it.
            webView.setVisibility(View.VISIBLE);
            // 滚动条
            webView.setVerticalScrollBarEnabled(false);
            // 滚动条
            webView.setHorizontalScrollBarEnabled(false);
            WebSettings settings = webView.getSettings();
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            // Wide viewport with overview mode scales the page to fit the dialog's width on first
            // load.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);

            // Display zoom controls matter only when built-in zoom is on, and built-in zoom is
            // turned off below, so no controls appear.
            settings.setDisplayZoomControls(true);
            // 支持Js
            settings.setJavaScriptEnabled(true);
            // 开启本地DOM存储
            settings.setDomStorageEnabled(true);
            // 允许访问文件
            settings.setAllowFileAccess(true);
            // 关闭内置缩放控件
            settings.setBuiltInZoomControls(false);
            // 不支持缩放
            settings.setSupportZoom(false);
            // NARROW_COLUMNS fits text columns to the screen width when possible.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // 重写WebViewClient监听网页地址变化
            webView.setWebViewClient(new WebViewClient() {
                               @Override
                               public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                   Log.e("shouldOverng: ", url);
                                   view.loadUrl(url);

                                   return true;
                               }

                               @Override
                               public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                   super.onPageStarted(view, url, favicon);
                                   webView.setEnabled(false);
                               }

                               @Override
                               public void onPageFinished(WebView view, String url) {
                                   // Clears image blocking once a page finishes, so network images
                                   // can load.
                                   webView.getSettings().setBlockNetworkImage(false);
                               }

                               @Override
                               public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                   super.onReceivedError(view, errorCode, description, failingUrl);
                                   webView.setVisibility(View.GONE);
                               }
                           }
            );
            webView.loadUrl(content);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            // Plain content is shown as it is, with the scroll view handling long text.
            tv.setText(content);
        }
        // The title serves as the log tag and the content as the message.
        Log.e(title, content);

    }

    @OnClick(R.id.gz_cancel)
    public void onClick() {
        dismiss();
    }
}
