/*
 * Shows the detail of one store article: the store and article ids from the launching intent are
 * sent through dynamicDetailsPost, and each successful response becomes a DynamicTitleView header
 * that is placed in the recycler list. Pull-to-refresh sends the same request again. Load-more is
 * turned off, and its callback only closes the indicators. When a login token is stored, a second
 * request fills the message badge with the sum of three unread counters, and UserInfo events on
 * EventBus either reload that badge or hide it. Tapping the goods bar opens a dialog listing the
 * article's goods.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.DynamicDetailsPost;
import com.lc.peach.conn.MessageTypeNumberPost;
import com.lc.peach.deleadapter.DynamicTitleView;
import com.lc.peach.dialog.DynamicGoodsDialog;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.ShopDynamicDetail;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicActivity extends BaseActivity {
    @BindView(R.id.dynamic_details_more)
    ImageView mCouponMore;
    @BindView(R.id.dynamic_details_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.dynamic_details_rl)
    RelativeLayout goods;
    @BindView(R.id.dynamic_message_number)
    TextView messageNumber;
    @BindView(R.id.dynamic_details_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * initView fills store_id and article_id before the first execute. onSuccess stores the
     * response in currentInfo, which the goods-bar click later reads, and builds the header from
     * the same ids that were sent.
     */
    public DynamicDetailsPost dynamicDetailsPost = new DynamicDetailsPost(new AsyCallBack<ShopDynamicDetail>() {
        @Override
        public void onSuccess(String toast, int type, ShopDynamicDetail dynamicDetail) throws Exception {
            currentInfo = dynamicDetail;
            DynamicTitleView titleView = new DynamicTitleView(
                    DynamicActivity.this, dynamicDetail, "https://online.shop.example/v2.0/store/web_article_view?article_id=" + dynamicDetailsPost.article_id, dynamicDetailsPost.store_id);
            setList(titleView);
            MoneyUtils.setGoodsVisible(goods, dynamicDetail.goods_num);
        }

        // Both indicators are closed when the request ends, so a pull-to-refresh spinner stops
        // after every call.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    /**
     * Built on the first goods-bar tap that finds goods and reused for later taps; ondis closes
     * it.
     */
    public DynamicGoodsDialog dynamicGoodsDialog;

    /**
     * Last successful detail response; it stays null until the first load succeeds.
     */
    public ShopDynamicDetail currentInfo;

    private MessageTypeNumberPost messageTypeNumberPost = new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageTypeNumberPost.Info info) throws Exception {
            // The counters arrive as strings, and the badge shows their sum: common "2", express
            // "0" and activity "3" give 5. A code other than 0 leaves the badge as it was.
            if (info.code == 0) {
                int i = Integer.parseInt(info.common) + Integer.parseInt(info.express) + Integer.parseInt(info.activity);
                MoneyUtils.setmessage(messageNumber, i);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_details);
        initView();
    }

    /**
     * ButterKnife.bind must run before any bound view is touched. The ids must be set before the
     * execute at the end. The EventBus registration here is paired with the unregister in
     * onDestroy.
     */
    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.dtxq));
        EventBus.getDefault().register(this);
        dynamicDetailsPost.store_id = getIntent().getStringExtra("store_id");
        dynamicDetailsPost.article_id = getIntent().getStringExtra("article_id");
        ChangeUtils.setViewColor(messageNumber);
        initRecyclerview(recyclerview);
        // Load-more is disabled, and onLoadMore only closes both indicators if it is reached
        // anyway.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dynamicDetailsPost.execute(context, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
        ChangeUtils.setViewColor(goods);
        // Without a stored token, the badge is hidden and no count request is sent.
        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
            messageNumber.setVisibility(View.GONE);
        } else {
            messageTypeNumberPost.execute(this, false);
        }
        dynamicDetailsPost.execute(context, true);
    }


    /**
     * The more icon goes through LoginActivity's login check before it opens MessageActivity with
     * status "0". The goods bar opens the dialog only when the loaded detail lists at least one
     * good.
     */
    @OnClick({R.id.dynamic_details_more, R.id.dynamic_details_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dynamic_details_more:
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        startActivity(new Intent(DynamicActivity.this, MessageActivity.class)
                                .putExtra("status", "0"));
                    }
                }, 200);
                break;
            case R.id.dynamic_details_rl:
                if (currentInfo.result.goods != null && currentInfo.result.goods.size() > 0) {
                    if (dynamicGoodsDialog == null) {
                        dynamicGoodsDialog = new DynamicGoodsDialog(this, currentInfo.result.goods);
                    }
                    dynamicGoodsDialog.show();
                }
                break;
        }
    }

    /**
     * Any GoodItem event closes the goods dialog if it is open; the event's content is not read.
     */
    @Subscribe
    public void ondis(GoodItem goodItem) {
        if (dynamicGoodsDialog != null) {
            if (dynamicGoodsDialog.isShowing()) {
                dynamicGoodsDialog.dismiss();
            }
        }
    }

    /**
     * State 2 stores the new token and reloads the count. State 0 clears the token and hides the
     * badge. Other states are ignored. With POSTING, this runs on whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        if (userInfo.state == 2) {
            messageTypeNumberPost.refreshToken(userInfo.token);
            messageTypeNumberPost.execute(this, false);
        } else if (userInfo.state == 0) {
            messageTypeNumberPost.refreshToken("");
            messageNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the registration made in initView, so events stop reaching this activity after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
