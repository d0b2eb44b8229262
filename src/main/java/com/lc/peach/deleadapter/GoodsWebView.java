/*
 * Shows one WebView row inside a vlayout DelegateAdapter list, loads the URL given at
 * construction, and turns taps on the page's images into a full-screen gallery. Binding configures
 * the view, sets a client that injects a script once the page finishes, and registers
 * ImageZoomInterface under the name ImageZoomer, which the script calls. The script passes the
 * tapped image's src, its index and a JSON array of all image sources. showImage parses that
 * array, then posts to the main thread to build the picture list and start MedioPhoneActivity at
 * the tapped index.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.recycler.item.AdvertItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsWebView extends DelegateAdapter.Adapter<GoodsWebView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private String web_url;
    WebView webView1;
    private int scrollY = 0;


    /**
     * The activity is used both for inflating the row and for launching the gallery from the
     * JavaScript bridge.
     */
    public GoodsWebView(Activity activity, String web_url) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.web_url = web_url;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to parent and runs it through the shared scale
        // helper before wrapping it in a ViewHolder.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) (LayoutInflater.from(activity).inflate(R.layout.good_details_webview_item, parent, false))));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All WebView setup is repeated on every bind, so a rebound holder gets a fresh client, a
        // fresh bridge object and a new load of web_url.
        WebSettings webSettings = holder.webView.getSettings();
        // 启用 JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);    // 不显示缩放按键

        // 设置混合内容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 允许图片等被动混合内容，不允许脚本等主动混合内容
        }

        holder.webView.setWebChromeClient(new WebChromeClient());

        // 设置 WebViewClient 来处理 WebView 内部的导航事件
        holder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After this check the script is built and injected with evaluateJavascript, and
                // its result string is ignored. The name it calls, window.ImageZoomer.showImage,
                // must match the interface name and method registered below, or image taps do
                // nothing.
                if (null != holder.webView) {
                    // 恢复加载网络图片
                    webSettings.setBlockNetworkImage(false);
                }

                // 为页面中的每张图片绑定点击事件，点击时把所有图片地址传给 ImageZoomer
                String js = "javascript:(function() {" +
                        "var images = document.getElementsByTagName('img');" +
                        "var imageUrls = [];" +
                        "for (var i = 0; i < images.length; i++) {" +
                        "   imageUrls.push(images[i].src);" +
                        "   (function(index) {" +
                        "       images[index].onclick = function() {" +
                        "           window.ImageZoomer.showImage(" +
                        "               this.src," +
                        "               index," +
                        "               JSON.stringify(imageUrls)" +
                        "           );" +
                        "       };" +
                        "   })(i);" +
                        "}" +
                        "return images.length + ' images processed';" +
                        "})()";

                // 在页面加载完成后注入 JavaScript
                holder.webView.evaluateJavascript(js, null);
            }

            // Returning true without loading anything cancels navigations the page starts, such as
            // a tapped link, so the view stays on its page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截所有跳转，不在 WebView 内加载
                return true;
            }
        });

        // 注册 JavaScript 接口
        holder.webView.addJavascriptInterface(new ImageZoomInterface(activity), "ImageZoomer");


        // 加载 URL
        holder.webView.loadUrl(web_url);

    }


    @Override
    public int getItemCount() {
        // Exactly one row: the whole page is a single item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 18;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_webview)
        WebView webView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ImageZoomInterface {
        private Dialog zoomDialog;
        private Context context;

        public ImageZoomInterface(Context context) {
            this.context = context;
        }

        /**
         * WebView calls this on its own JavaScript thread, not the UI thread, which is why
         * building the list and calling startActivity are posted to the main looper below.
         */
        @JavascriptInterface
        public void showImage(String clickedUrl, int index, String allImagesJson) {
            // 立即返回，不阻塞 JS 线程
            Log.e("====url", clickedUrl + "...");
            List<String> imageUrls = new ArrayList<>();

            // 解析图片 URL
            String cleanedJson = allImagesJson
                    .replace("[", "")
                    .replace("]", "")
                    .replace("\"", "");
            // The JSON array is parsed element by element. Only if it cannot be parsed is it
            // flattened by stripping brackets and quotes and split on commas.
            try {
                // For example, the input ["a.jpg","b.jpg"] parses to two entries in page order, so
                // entry i is the image the script numbered i.
                JSONArray array = new JSONArray(allImagesJson);
                for (int i = 0; i < array.length(); i++) {
                    imageUrls.add(array.getString(i));
                }
            } catch (JSONException e) {
                // With input that is not valid JSON, this yields a fixed-size list, and a URL
                // containing a comma becomes two entries.
                imageUrls = Arrays.asList(cleanedJson.split(","));
            }

            // 使用主线程 Handler 更新 UI
            List<String> finalImageUrls = imageUrls;
            // The lambda captures finalImageUrls because imageUrls is reassigned in the catch
            // block and so cannot be captured itself.
            new Handler(Looper.getMainLooper()).post(() -> {
                // 在主线程中构造图片列表并打开大图页
                AdvertItem shop_goods = new AdvertItem();
                ArrayList<AdvertItem.PicItem> picItems = new ArrayList<>();
                for (int i = 0; i < finalImageUrls.size(); i++) {
                    // Each picture's id is its list position as text; the third URL, for example,
                    // gets id "2".
                    AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
                    picItem.id = i + "";
                    picItem.picUrl = finalImageUrls.get(i);
                    picItems.add(picItem);
                }
                // The same list goes into both pics and list of the AdvertItem sent as the
                // shop_goods extra.
                shop_goods.pics = picItems;
                shop_goods.list = picItems;
                // index lines up with the list because the script built the URL array and numbered
                // the images in one pass over the page's img elements.
                activity.startActivity(new Intent(activity, MedioPhoneActivity.class)
                        .putExtra("position", index)
                        .putExtra("shop_goods", shop_goods));
            });

        }
    }

}
