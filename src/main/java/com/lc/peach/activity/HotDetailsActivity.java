/*
 * Loads one article and keeps the response in currentInfo, the shared state for the collect toggle
 * and the goods dialog. Its three posts are given the same article id in onCreate before the
 * details request runs. showCollect updates both the button and
 * currentInfo.result.attention_state, so the next tap picks delete or add from the state last
 * confirmed by the server. The activity registers with EventBus in onCreate to hear goods being
 * picked in the dialog, and unregisters and destroys the WebView in onDestroy.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.CollectArticleDeletePost;
import com.lc.peach.conn.CollectArticlePost;
import com.lc.peach.conn.HotDetailsPost;
import com.lc.peach.dialog.DynamicGoodsDialog;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.HotDetailsBean;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 爆款文章详情："order_id" 是文章 id（home/hot_view）。显示标题、封面和正文（web_content 的 HTML），
 * 右上角收藏/取消收藏（attention_state 为 "1" 表示已收藏），底部“相关商品”打开文章商品的对话框，
 * 选中商品时对话框发出 GoodItem 事件并关闭。
 */
public class HotDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private ImageView pic;
    private WebView content;
    private TextView collect;
    private TextView goods;
    public HotDetailsBean currentInfo;
    public DynamicGoodsDialog dynamicGoodsDialog;

    public HotDetailsPost hotDetailsPost = new HotDetailsPost(new AsyCallBack<HotDetailsBean>() {
        @Override
        public void onSuccess(String toast, int type, HotDetailsBean info) throws Exception {
            // On failure currentInfo stays as it was, null on first load, so onClick ignores both
            // buttons.
            if (info.code != 0 || info.result == null) {
                ToastUtils.showShort(toast);
                return;
            }
            currentInfo = info;
            title.setText(info.result.title);
            GlideLoader.getInstance().get(context, info.result.file, pic);
            // The article HTML is wrapped in a page with a device-width viewport and CSS that caps
            // images at 100% width, so wide images shrink to the screen. A null web_content gives
            // an empty body rather than the text "null".
            content.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                    + (info.result.web_content == null ? "" : info.result.web_content) + "</body></html>", "text/html", "utf-8", null);
            showCollect("1".equals(info.result.attention_state));
            // The label shows the goods count, for example "相关商品(3)", and setGoodsVisible is given
            // the same count.
            goods.setText("相关商品(" + info.result.goods.size() + ")");
            MoneyUtils.setGoodsVisible(goods, info.result.goods.size());
        }
    });

    private CollectArticlePost collectArticlePost = new CollectArticlePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                showCollect(true);
            }
        }
    });

    private CollectArticleDeletePost collectArticleDeletePost = new CollectArticleDeletePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                showCollect(false);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_details);
        setTitleName(getResources().getString(R.string.sa_hot_details));
        EventBus.getDefault().register(this);
        title = findViewById(R.id.hot_details_title);
        pic = findViewById(R.id.hot_details_pic);
        content = findViewById(R.id.hot_details_content);
        collect = findViewById(R.id.hot_details_collect);
        goods = findViewById(R.id.hot_details_goods);
        WebSettings settings = content.getSettings();
        // JavaScript stays off for the article HTML, while network images are allowed so the img
        // tags in web_content can load.
        settings.setJavaScriptEnabled(false);
        settings.setBlockNetworkImage(false);
        collect.setOnClickListener(this);
        goods.setOnClickListener(this);
        ChangeUtils.setViewColor(goods);
        // The same id goes to all three posts, so collect and uncollect act on the article being
        // shown.
        String articleId = getIntent().getStringExtra("order_id");
        hotDetailsPost.article_id = articleId;
        collectArticlePost.article_id = articleId;
        collectArticleDeletePost.article_id = articleId;
        hotDetailsPost.execute(context, true);
    }

    /**
     * Before the details have loaded, currentInfo is null and only the button changes; afterwards
     * the cached attention_state is kept in step with the button.
     */
    private void showCollect(boolean collected) {
        if (currentInfo != null && currentInfo.result != null) {
            currentInfo.result.attention_state = collected ? "1" : "0";
        }
        collect.setText(collected ? R.string.sa_collected : R.string.sa_collect);
        collect.setSelected(collected);
    }

    @Override
    public void onClick(View v) {
        // Both buttons do nothing until a successful details response has filled currentInfo.
        if (currentInfo == null || currentInfo.result == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.hot_details_collect:
                // 收藏需要登录，登录后再按当前状态收藏或取消。
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // attention_state is read when the login callback runs, so it reflects the
                        // latest showCollect result, not the state at the tap.
                        if ("1".equals(currentInfo.result.attention_state)) {
                            collectArticleDeletePost.execute(context, true);
                        } else {
                            collectArticlePost.execute(context, true);
                        }
                    }
                }, 200);
                break;
            case R.id.hot_details_goods:
                if (currentInfo.result.goods != null && currentInfo.result.goods.size() > 0) {
                    // The dialog is built on the first tap with the goods list at that moment and
                    // reused on later taps.
                    if (dynamicGoodsDialog == null) {
                        dynamicGoodsDialog = new DynamicGoodsDialog(this, currentInfo.result.goods);
                    }
                    dynamicGoodsDialog.show();
                }
                break;
        }
    }

    /**
     * 对话框里点了商品：关闭对话框。
     */
    @Subscribe
    public void onGood(GoodItem goodItem) {
        // Any GoodItem event reaches this subscriber while it is registered; the isShowing check
        // makes it a no-op when the dialog is not open.
        if (dynamicGoodsDialog != null && dynamicGoodsDialog.isShowing()) {
            dynamicGoodsDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so a destroyed activity no
        // longer receives events; the WebView is destroyed to release it.
        EventBus.getDefault().unregister(this);
        if (content != null) {
            content.destroy();
        }
    }
}
