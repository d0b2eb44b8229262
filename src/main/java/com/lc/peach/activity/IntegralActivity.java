/*
 * Drives a points page built from stacked vlayout sub-adapters, which four chained requests fill.
 * On resume, with no stored token the classify request builds a guest layout. With a token the
 * home request rebuilds the header, member and type sections and then chains the classify request,
 * which in turn starts page 1 of the goods list. Each callback picks its branch from the integer
 * what code passed to execute, so one request object serves full rebuilds, in-place refreshes, tab
 * clicks and paging. EventBus messages and load-more gestures reuse those same codes, and
 * currentInfo carries the last page's counters for paging.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.IntegralGoodListPost;
import com.lc.peach.conn.IntegralHomePost;
import com.lc.peach.conn.SignInPost;
import com.lc.peach.conn.SigninClassfyPost;
import com.lc.peach.deleadapter.GoodTypeListAdapter;
import com.lc.peach.deleadapter.InteDuTypeAdapter;
import com.lc.peach.deleadapter.InteFuunAdapter;
import com.lc.peach.deleadapter.InteGlideGoodAdapter;
import com.lc.peach.deleadapter.InteOneItemAdapter;
import com.lc.peach.deleadapter.InteSignNoLoginAdapter;
import com.lc.peach.deleadapter.InteYesSignAdapter;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.IntegralHomeInfo;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.lc.peach.view.ClassilyTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.integral_rec)
    RecyclerView recyclerview;
    @BindView(R.id.integral_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shared by every callback: sections are appended to delegateAdapter in display order, so the
     * order of the addAdapter calls below sets the on-screen order.
     */
    public VirtualLayoutManager virtualLayoutManager;
    public DelegateAdapter delegateAdapter;

    @Override
    public void onRightItemClick(View v) {
        // Opens a fixed article page in WebActivity when the title bar's right image is tapped.
        WebActivity.startActivitys(context, "积分说明", "https://online.shop.example/v2.0/html/article_view?article_id=27");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        initView();
    }

    public void initView() {
        // Binding must come before any use of recyclerview or smartRefreshLayout below, since
        // those fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        // This registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.integral));
        setRightImage(R.mipmap.jf_wt);

        //构建管理器
        virtualLayoutManager = new VirtualLayoutManager(context);
        //构建适配器
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        //设置给recyclerview
        recyclerview.setLayoutManager(virtualLayoutManager);
        // A dedicated pool keeps up to 10 detached views of view type 0 for reuse across the
        // stacked sections.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        recyclerview.setAdapter(delegateAdapter);

        //关闭下拉刷新 只在创建的时候调用一次
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages remain while total exceeds the pages seen times the page size. For
                // example, total 25, current_page 2 and per_page 10 gives 25 > 20, so page 3 is
                // fetched with what 3, which appends.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    integralGoodListPost.page = currentInfo.current_page + 1;
                    integralGoodListPost.execute(context, false, 3);
                } else {
                    // With nothing left to load, no request is sent, so both indicators are closed
                    // here rather than in an onEnd callback.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            // What 2 on the home request re-fetches the classify tabs, which then refreshes the
            // goods list in place with what 1.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新积分
                integralHomePost.execute(context, false, 2);
            }
        });
    }


    /**
     * Handles events on the main thread: type 2 signs in, 0 and 1 reload page 1 of the goods
     * filtered by that type value, 3 rebuilds the whole page and 4 refreshes only the header.
     * Other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntegralBean bean) {
        Log.e("onEvent: ", "刷新了？");
        if (bean.type == 2) {
            signInPost.execute(context, false, 0);
        } else if (bean.type == 0) {
            integralGoodListPost.type = "0";
            integralGoodListPost.page = 1;
            integralGoodListPost.execute(context, 2, false);
        } else if (bean.type == 1) {
            integralGoodListPost.type = "1";
            integralGoodListPost.page = 1;
            integralGoodListPost.execute(context, 2, false);
        } else if (bean.type == 3) {
            integralHomePost.execute(context, true, 0);
        } else if (bean.type == 4) {
            integralHomePost.execute(context, false, 1);
        }
    }

    /**
     * Runs on the posting thread, unlike the handler above. For state 1 the new token is applied
     * to the home request before it refreshes the header with what 1, and other states do nothing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo info) {
        Log.e("onEvent: ", "刷新了？");
        if (info.state == 1) {
            integralHomePost.refreshToken(info.token);
            integralHomePost.execute(context, false, 1);
        }
    }

    /**
     * Section adapters are kept so later callbacks can update or replace the same instance; each
     * stays null until its build step has run.
     */
    private InteYesSignAdapter yesSignAdapter;
    private InteOneItemAdapter inteOneItemAdapter;
    private InteFuunAdapter inteFuunAdapter;
    private InteDuTypeAdapter inteDuTypeAdapter;
    private InteGlideGoodAdapter inteGlideGoodAdapter;
    private GoodTypeListAdapter goodTypeListAdapter;
    /**
     * Holds the last goods response, which onLoadMore reads for its page counters; it is null
     * before the first goods response.
     */
    public IntegralGoodListPost.Info currentInfo;


    /**
     * The callbacks read sibling request fields such as integralHomePost only when they fire,
     * after construction, so the declaration order of these fields does not matter.
     */
    private SignInPost signInPost = new SignInPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The server message is shown either way, but only a successful sign-in (code 0)
            // refreshes the header.
            if (info.code == 0) {
                integralHomePost.execute(context, false, 1);
            }
        }
    });

    private IntegralHomePost integralHomePost = new IntegralHomePost(new AsyCallBack<IntegralHomeInfo>() {
        @Override
        public void onSuccess(String toast, int what, IntegralHomeInfo info) throws Exception {
            if (info.code == 0) {
                // A non-zero code skips every branch and leaves the page as it was.
                if (what == 0 || (what == 1 && yesSignAdapter == null)) {
                    //重建积分页面
                    delegateAdapter.clear();
                    // The header adapter is kept in a field because what 1 later swaps its info in
                    // place. what 1 before any what 0 rebuilds the page here instead.
                    delegateAdapter.addAdapter(yesSignAdapter = new InteYesSignAdapter(context, info));
                    // The banner section is added only when the advert carries a file; info.adv
                    // itself is dereferenced, so it must be non-null.
                    if (info.adv.file != null && !TextUtils.isEmpty(info.adv.file)) {
                        delegateAdapter.addAdapter(inteOneItemAdapter = new InteOneItemAdapter(context, info));
                    }
                    delegateAdapter.addAdapter(inteFuunAdapter = new InteFuunAdapter(context, info.memberInfo));
                    // The classify request with what 5 appends the tab and goods sections after
                    // these four, so a full page takes two further network steps.
                    delegateAdapter.addAdapter(inteDuTypeAdapter = new InteDuTypeAdapter(context, 0));
                    //以下请求商品分类
                    signinClassfyPost.execute(context, false, 5);

                } else if (what == 1) {
                    //刷新积分数据
                    yesSignAdapter.info = info;
                    yesSignAdapter.notifyDataSetChanged();
                } else if (what == 2) {
                    //刷新分类 商品列表
                    signinClassfyPost.execute(context, false, 1);
                }
            }
        }

        // Closes both indicators whatever the what code, so a refresh gesture that ended in this
        // request stops spinning.
        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private SigninClassfyPost signinClassfyPost = new SigninClassfyPost(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int what, Object info, ClassilyTabItem classilyTabItem) throws Exception {
            // The click handler is reattached on every response because each rebuild creates a new
            // tab adapter from this item. A click restarts the goods list at page 1 for the chosen
            // id with what 2, and stores the id on the tab adapter.
            classilyTabItem.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem classilyItem) {
                    Log.e("classilyItem==", classilyItem.id);
                    integralGoodListPost.page = 1;
                    integralGoodListPost.integral_classify_id = classilyItem.id;
                    goodTypeListAdapter.classfy_id = classilyItem.id;
                    integralGoodListPost.execute(context, true, 2);
                }
            };
            // Guest layout: the whole page is replaced with the no-login header, a member section
            // without data, the type section and the tabs.
            if (what == 0) {
                //未登录
                delegateAdapter.clear();
                delegateAdapter.addAdapter(new InteSignNoLoginAdapter(context));
                delegateAdapter.addAdapter(new InteFuunAdapter(context));
                delegateAdapter.addAdapter(inteDuTypeAdapter = new InteDuTypeAdapter(context, 0));
                delegateAdapter.addAdapter(goodTypeListAdapter = new GoodTypeListAdapter(context, classilyTabItem, "0"));
                // Filters reset to classify id "0" and type "0", so a tab chosen earlier is not
                // carried into the new page 1.
                integralGoodListPost.page = 1;
                integralGoodListPost.integral_classify_id = "0";
                integralGoodListPost.type = "0";
                integralGoodListPost.execute(context, true, 0);
            } else if (what == 5) {
                //已登录 重建商品分类
                if (goodTypeListAdapter != null) delegateAdapter.removeAdapter(goodTypeListAdapter);
                delegateAdapter.addAdapter(goodTypeListAdapter = new GoodTypeListAdapter(context, classilyTabItem, "0"));
                // Same filter reset as the guest branch; what 0 then makes the goods callback
                // create a fresh goods section.
                integralGoodListPost.page = 1;
                integralGoodListPost.integral_classify_id = "0";
                integralGoodListPost.type = "0";
                integralGoodListPost.execute(context, true, 0);
            } else {
                //刷新 只请求商品列表
                integralGoodListPost.execute(context, true, 1);
            }
        }
    });

    private IntegralGoodListPost integralGoodListPost = new IntegralGoodListPost(new AsyCallBack<IntegralGoodListPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, IntegralGoodListPost.Info info) throws Exception {
            // Stored before the code check, so even a failed response's counters drive the next
            // load-more decision.
            currentInfo = info;
            if (currentInfo.code == 0) {
                // Uses the same rule as onLoadMore. For example, total 10, current_page 1 and
                // per_page 10 gives 10 > 10, which is false, so load more is disabled.
                smartRefreshLayout.setEnableLoadMore(currentInfo.total > currentInfo.current_page * currentInfo.per_page);
                if (what == 0) {
                    //第一次加入选择界面与积分商城商品列表
                    if (inteGlideGoodAdapter != null) delegateAdapter.removeAdapter(inteGlideGoodAdapter);
                    delegateAdapter.addAdapter(inteGlideGoodAdapter = new InteGlideGoodAdapter(context, info.arrayList));
                    if (inteGlideGoodAdapter.list.size() == 0) {
                        // An empty result gets one placeholder item with id "-1", so the section
                        // always holds at least one entry.
                        GoodItem goodItem = new GoodItem();
                        //还没有积分商城商品
                        goodItem.id = "-1";
                        inteGlideGoodAdapter.list.add(goodItem);
                    }
                    inteGlideGoodAdapter.notifyDataSetChanged();

                } else if (what == 1) {
                    //刷新
                    inteGlideGoodAdapter.list.clear();
                    inteGlideGoodAdapter.list.addAll(info.arrayList);
                    if (inteGlideGoodAdapter.list.size() == 0) {
                        GoodItem goodItem = new GoodItem();
                        //还没有积分商城商品
                        goodItem.id = "-1";
                        inteGlideGoodAdapter.list.add(goodItem);
                    }
                    inteGlideGoodAdapter.notifyDataSetChanged();
                } else if (what == 2) {
                    //积分商品分类点击
                    inteGlideGoodAdapter.list.clear();
                    inteGlideGoodAdapter.list.addAll(info.arrayList);
                    if (inteGlideGoodAdapter.list.size() == 0) {
                        GoodItem goodItem = new GoodItem();
                        //还没有积分商城商品
                        goodItem.id = "-1";
                        inteGlideGoodAdapter.list.add(goodItem);
                    }
                    goodTypeListAdapter.notifyDataSetChanged();
                    inteGlideGoodAdapter.notifyDataSetChanged();
                } else if (what == 3) {
                    //加载更多
                    inteGlideGoodAdapter.list.addAll(info.arrayList);
                    inteGlideGoodAdapter.notifyDataSetChanged();
                    goodTypeListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Closes the Http helper's shared instance and stops both indicators whatever the
            // outcome.
            Http.getInstance().dismiss();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    @Override
    protected void onResume() {
        super.onResume();
        //刷新积分页面
        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
            signinClassfyPost.execute(context, false, 0);
        } else {
            // The stored token is pushed into the home request before each full rebuild, so the
            // rebuild uses the current login.
            integralHomePost.refreshToken(MyApplication.basePreferences.getToken());
            integralHomePost.execute(context, true, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
