/*
 * Builds and runs the shop's home screen: it fetches the home data, rebuilds a stacked list of
 * sections from it, keeps a cart-count badge in the title area current, and handles the title
 * bar's buttons. Setup happens in onActivityCreated, which wires the layout manager, the delegate
 * adapter, pull-to-refresh and scroll handling before it fires the first home request; the home
 * callback needs that adapter, so this order matters. A successful home response clears and
 * refills the adapter and then starts a second product request that fills the special-offer
 * section. Refreshes come from the pull gesture, timer events and user-state events received over
 * EventBus, which is registered on setup and unregistered in onDestroy. Tapping the city asks for
 * location permission, then a one-shot location fix saves coordinates and region names to
 * preferences and updates the city label.
 */
package com.lc.peach.fragment.home_multiple_new;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.CityChooseActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.NewBagActivity;
import com.lc.peach.activity.ScanQRCodeActivity;
import com.lc.peach.activity.SearchActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.GoodSearchListPost2;
import com.lc.peach.conn.HomeConnPost;
import com.lc.peach.conn.LoginCarNumberPost;
import com.lc.peach.conn.NoLoginCarNumberPost;
import com.lc.peach.deleadapter.home_multiple_new.Home2DiscountAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeClassAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeFragmentBannerAdapter2;
import com.lc.peach.deleadapter.home_multiple_new.HomeFragmentRushAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeFragmentTabAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeGoodRecommendAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeHorizontalAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeLimitBuyAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeRecommendAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeRecommendTitleAdapter;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.dialog.NewPersonDialog;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.TimerRefreshEvent;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.recycler.item.CityItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.PropertyUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.BezierAnim;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the section adapters across refreshes so most of them are updated with setData rather than
 * rebuilt; the views bound by ButterKnife are used only after onActivityCreated.
 */
public class HomeFragment2 extends AppV4Fragment implements AMapLocationListener {

    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.title_bar_high13)
    FrameLayout titleBarHigh13;
    @BindView(R.id.home_city_tv)
    TextView cityTv;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    /**
     * Lays out the mixed sections; onScroll also reads the first visible position and the first
     * child from it.
     */
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Hosts every section adapter in order; it is cleared and refilled on each successful home
     * response.
     */
    private DelegateAdapter adapter;
    private HomeFragmentBannerAdapter2 bannerAdapter;
    private HomeFragmentTabAdapter tabAdapter;
    private HomeHorizontalAdapter horizontalAdapter;
    private HomeFragmentRushAdapter fourAdapter;
    private HomeLimitBuyAdapter limitAdapter;
    private HomeRecommendAdapter homeRecommendAdapter;
    private HomeRecommendTitleAdapter recommendTitleAdapter;
    private HomeGoodRecommendAdapter recommendAdapter;
    private Home2DiscountAdapter discountAdapter;
    private HomeClassAdapter homeClassAdapter;
    /**
     * Pool shared with the recycler so that views of one heavily used view type can be reused in
     * larger numbers.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * True while the go-top button is showing; onScroll flips it on each show or hide so that each
     * animation starts once per change, not on every scroll event.
     */
    public boolean isGoTopAlive;
    @BindView(R.id.home_recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.home_title_search)
    LinearLayout search;
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_title_shop)
    TextView shop;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_title_bg)
    LinearLayout bg;
    @BindView(R.id.home_title_city)
    LinearLayout title;
    @BindView(R.id.home_title_sys)
    RelativeLayout sys;
    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_bz)
    BezierAnim bz;

    /**
     * Starts empty and is handed to discountAdapter when that adapter is first built; the second
     * product request then replaces this reference with its own result list.
     */
    List<GoodSearchListPost2.GoodSearchBean.ResultBean.ProductBean> twoProductBeans = new ArrayList<>();
    /**
     * Home data request. onActivityCreated runs it with execute(true, 0), while pull-to-refresh,
     * timer events and user-state events run execute(false, 1).
     */
    private HomeConnPost homeConnPost = new HomeConnPost(new AsyCallBack<HomeDataBean>() {

        @Override
        public void onSuccess(String toast, int what, HomeDataBean homeDataBean) throws Exception {
            super.onSuccess(toast, what, homeDataBean);
            if (homeDataBean.getCode() == 0) {
                HomeDataBean.DataBean data = homeDataBean.getData();
                // The delegate adapter is emptied first so each refresh re-adds its sections from
                // scratch. Only the banner, the tab section, the special offers and, when
                // recommendations exist, the recommend section are added back, in that order, and
                // that order is the on-screen order.
                adapter.clear();
                // The banner adapter is created once and then fed new data, so the same instance
                // is added back after each clear.
                if (null != bannerAdapter) {
                    bannerAdapter.setData(data.banner);
                } else {
                    bannerAdapter = new HomeFragmentBannerAdapter2(getActivity(), data.banner);
                }
                adapter.addAdapter(bannerAdapter);
                List<HomeDataBean.DataBean.NavBean> nav = data.getNav();
                List<HomeDataBean.DataBean.NavBean> one = new ArrayList<>();
                List<HomeDataBean.DataBean.NavBean> two = new ArrayList<>();
                // Splits the nav entries into two lists for the tab section. With more than 8
                // entries they alternate: for 10 entries, indices 0,2,4,6,8 go to one and
                // 1,3,5,7,9 go to two. With 8 or fewer, indices 0 to 3 go to one and the rest to
                // two, so 6 entries give 4 and 2. An empty nav leaves both lists empty.
                if (nav.size() > 8) {
                    for (int i = 0; i < nav.size(); i++) {
                        if (i % 2 == 0) {
                            one.add(nav.get(i));
                        } else {
                            two.add(nav.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < nav.size(); i++) {
                        if (i <= 3) {
                            one.add(nav.get(i));
                        } else {
                            two.add(nav.get(i));
                        }
                    }
                }
                // Unlike the other sections, the tab adapter is built anew on every response and
                // gets the full nav list, both halves and the hot list.
                tabAdapter = new HomeFragmentTabAdapter(getActivity(), nav, one, two, data.getHot_list());
                adapter.addAdapter(tabAdapter);
                if (null != horizontalAdapter) {
                    horizontalAdapter.setData(data.getAdv_list());
                } else {
                    horizontalAdapter = new HomeHorizontalAdapter(getActivity(), data.getAdv_list());
                }
                if (null != fourAdapter) {
                    fourAdapter.cancelTimer();
                }
                // The special-offer section follows the tabs. The request below always runs on every
                // home refresh and its result replaces the list held in twoProductBeans before being
                // handed to discountAdapter.
                if (null == discountAdapter) {
                    discountAdapter = new Home2DiscountAdapter(getActivity(), twoProductBeans);
                }
                // discountAdapter starts with whatever twoProductBeans holds now, which is the
                // previous result or an empty list, until the request below answers.
                adapter.addAdapter(discountAdapter);
                data.getLimit().size();
                // Second request for the special offers. On success its list replaces
                // twoProductBeans and is pushed into the adapter that is already on screen; on
                // failure the previous list stays in place.
                GoodSearchListPost2 goodSearchListPost2 = new GoodSearchListPost2(new AsyCallBack<GoodSearchListPost2.GoodSearchBean>() {
                    @Override
                    public void onSuccess(String toast, int what, GoodSearchListPost2.GoodSearchBean o) throws Exception {
                        super.onSuccess(toast, what, o);
                        twoProductBeans = o.result.data;
                        discountAdapter.setList(twoProductBeans);
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                    }
                });
                goodSearchListPost2.is_two = "1";
                goodSearchListPost2.execute(true);
                // Popularity data updates or creates its adapter only when the list is non-null
                // and non-empty, so an empty list keeps the adapter's previous contents.
                if (data.getPopularity() != null && data.getPopularity().size() > 0) {
                    if (null != recommendAdapter) {
                        recommendAdapter.setData(data.getPopularity());
                    } else {
                        recommendAdapter = new HomeGoodRecommendAdapter(getActivity(), data.getPopularity());
                    }
                }

                if (null != homeClassAdapter) {
                    homeClassAdapter.setData(data.getClass_list());
                } else {
                    homeClassAdapter = new HomeClassAdapter(getActivity(), data.getClass_list());
                }
                // The recommend section is added only when the list has entries. On an empty list
                // the page ends after the special offers.
                if (data.getRecommend_list().size() > 0) {
                    if (recommendTitleAdapter == null) {
                        recommendTitleAdapter = new HomeRecommendTitleAdapter(getActivity());
                    }
                    if (null != homeRecommendAdapter) {
                        homeRecommendAdapter.setData(data.getRecommend_list());
                    } else {
                        homeRecommendAdapter = new HomeRecommendAdapter(getActivity(), data.getRecommend_list());
                    }
                    adapter.addAdapter(homeRecommendAdapter);
                }
                // Runs after every section has been re-added, so the recycler redraws once against
                // the new section set.
                adapter.notifyDataSetChanged();

                // The new-person popup opens only when the last user state is not 8, the server
                // sets the popup flag to "1", and the dialog is neither showing nor marked as
                // shown for a logged-out user. mState defaults to 0 until a UserInfo event sets
                // it.
                if (mState != 8 && "1".equals(homeDataBean.getData().getSet().getPopup_adv_status())) {
                    if (!newPersonDialog.isShowing() && !newPersonDialog.isNoLoginShown()) {
                        newPersonDialog.show();
                    }
                }
                // Stores the server parameter; the member-code button later appends the saved
                // value to the page address it opens.
                MyApplication.basePreferences.saveParamter(homeDataBean.getData().getParameter());
            }
        }

        // Closes both the refresh and load-more indicators once the request ends, so a pull
        // gesture does not stay spinning.
        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });
    // 购物车个数
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, NoLoginCarNumberPost.Info info) throws Exception {
            // A count of 0 hides the whole cart badge; any other count shows it and writes the
            // number through MoneyUtils.
            addcar.setVisibility((info.number == 0) ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });
    /**
     * Cart count request used when a token is stored; the no-login request above is used
     * otherwise, and each caller chooses between them by checking for an empty token.
     */
    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, LoginCarNumberPost.Info info) throws Exception {
            addcar.setVisibility((info.number == 0) ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_new_2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        ConverUtils.setStatusBarHeight(titleBarHigh13, PropertyUtils.getNoticeHeight(getContext()));
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        // View type 11 may keep up to 40 recycled views in this pool instead of the RecyclerView
        // default of 5 per type.
        viewPool.setMaxRecycledViews(11, 40);
        recyclerview.setRecycledViewPool(viewPool);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);
        // Load-more is turned off, and onLoadMore below only closes the indicators in case it
        // fires anyway.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh reloads the home data and the cart count together.
                homeConnPost.execute(false, 1);
                //本地实时获取更新购物车
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    noLoginCarNumberPost.execute(false);
                } else {
                    loginCarNumberPost.execute(false);
                }
            }
        });

        // From API 23 the View-level scroll listener is used, and older devices use RecyclerView's
        // scroll listener; both paths only call onScroll.
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    onScroll();
                }
            });
        } else {
            recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    onScroll();
                }
            });
        }
        ChangeUtils.setViewColor(addcarNumber);
        // The popup's claim action first makes sure the user is logged in, then opens
        // NewBagActivity from the login callback.
        newPersonDialog = new NewPersonDialog(getContext()) {
            @Override
            public void onGet() {
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        getContext().startActivity(new Intent(getContext(), NewBagActivity.class));
                    }
                }, 200);
            }
        };
        homeConnPost.execute(true, 0);
        // The scan button shows only when the stored flag reads 1.
        if (MyApplication.basePreferences.readBLIND() == 1) {
            sys.setVisibility(View.VISIBLE);
        } else {
            sys.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onTimerRefresh(TimerRefreshEvent event) {
        homeConnPost.execute(false, 1);
    }

    @OnClick({R.id.home_recycler_gotop, R.id.home_title_search, R.id.home_title_city, R.id.home_title_sys, R.id.home_title_fkm, R.id.home_addcar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_addcar:
                // Posts MainItem with 3 to the bus; this fragment does nothing more on that tap.
                EventBus.getDefault().post(new MainItem(3));
                break;
            case R.id.home_recycler_gotop:
                recyclerview.smoothScrollToPosition(0);
                break;
            case R.id.home_title_city:
                // An explanation dialog comes first. On confirm, location permission is requested
                // and the city chooser opens straight away, without waiting for the grant. A
                // chosen city is written into the title's first child and posted as a CityItem,
                // and any exception in this path is dropped.
                new AffirmDialog(getActivity(), "需要获取您的位置权限，方便展示您附近的商品以及方便您使用定位点的数据") {
                    @Override
                    public void onAffirm() {
                        try {
                            getAgreement();
                            CityChooseActivity.StartActivity(getContext(), new CityChooseActivity.AddressCallBack() {
                                @Override
                                public void onAddress(String address) {
                                    ((TextView) title.getChildAt(0)).setText(address);
                                    EventBus.getDefault().post(new CityItem(address));
                                }
                            });
                        } catch (Exception e) {

                        }
                    }
                }.show();
                break;
            case R.id.home_title_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            case R.id.home_title_fkm:
                // The member-code page requires login; the page address carries the parameter
                // saved from the last successful home response.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        getActivity().startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("goods_name", "会员码")
                                .putExtra("file", "https://shop.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter())
                                .putExtra("type", "1"));
                    }
                }, 200);
                break;
            case R.id.home_title_sys:
                // Confirming waits 500 ms, then asks for the camera through PermissionsActivity
                // and, once it is granted, opens the scanner; a scanned string is only shown as a
                // toast.
                new AffirmLeftConfirmDialog(getActivity(), getResources().getString(R.string.ts), "需要获取相机权限，以方便您使用扫一扫的功能", getResources().getString(R.string.confirm)) {
                    @Override
                    public void onAffirm() {
                        try {
                            Thread.sleep(500);
                            PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                                @Override
                                public void onSuccess() {
                                    ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                                        @Override
                                        public void onQr(String s) {
                                            ToastUtils.showShort(s);
                                        }
                                    });
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.show();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //本地实时获取更新购物车
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.execute(false);
            }
        }
    }

    /**
     * Prefers the stored near city. If that is empty it falls back to readCity and copies it into
     * the near city, so later calls take the first branch; when both are empty the label is left
     * as it is.
     */
    private void setCity() {
        if (!TextUtil.isNull(MyApplication.basePreferences.getNearCity())) {
            cityTv.setText(MyApplication.basePreferences.getNearCity());
        } else if (!TextUtil.isNull(MyApplication.basePreferences.readCity())) {
            cityTv.setText(MyApplication.basePreferences.readCity());
            MyApplication.basePreferences.saveNearCity(MyApplication.basePreferences.readCity());
        }
    }

    /**
     * Drives the title bar style and the go-top button from the first visible position. Scrolling
     * down to position 3 shows the button and sets isGoTopAlive; coming back to position 1 hides
     * it again. Positions 0 and 1 never show it. At position 0 the button is hidden directly, and
     * a ratio of the first child's top offset to a scaled height of 440 is computed. Exceptions
     * from this work are ignored.
     */
    private void onScroll() {
        try {
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 0) {
                setType(0);
                if (!isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() > 1) {
                    isGoTopAlive = !isGoTopAlive;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
                    gotop.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Visibility changes when the animation starts, so the button is
                            // already visible as it slides in.
                            gotop.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else if (isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() < 2) {
                    isGoTopAlive = !isGoTopAlive;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                    gotop.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The button is set to GONE as soon as the out-animation starts.
                            gotop.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            } else {
                gotop.setVisibility(View.GONE);
                int color = (int) (((new Float(Math.abs(virtualLayoutManager.getChildAt(0).getTop()))) /
                        new Float(ScaleScreenHelperFactory.getInstance().
                                getWidthHeight(440))) * 255);
                if (color < 150) {
                    setType(0);
                } else {
                    setType(0);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Type 0 gives a white bar with dark icons and color95 text; any other type switches the icons
     * and text to their white versions and leaves the background untouched. It reaches children by
     * index, so each title layout must keep its image at child 0 and its text at child 1, or the
     * casts fail.
     */
    private void setType(int type) {
        if (type == 0) {
            bg.setBackgroundColor(getResources().getColor(R.color.white));
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.search_new_icon);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.color95));
            ((TextView) title.getChildAt(0)).setTextColor(getResources().getColor(R.color.color95));
            ((ImageView) title.getChildAt(1)).setImageResource(R.mipmap.arrow_down_icon_new);
            ((ImageView) sys.getChildAt(0)).setImageResource(R.mipmap.sys_new);
            ((TextView) sys.getChildAt(1)).setTextColor(getResources().getColor(R.color.color95));
            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_new);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.color95));
            shop.setTextColor(getResources().getColor(R.color.color95));
        } else {
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.home_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) title.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            ((ImageView) title.getChildAt(1)).setImageResource(R.mipmap.home_arrow_white_down);
            ((ImageView) sys.getChildAt(0)).setImageResource(R.mipmap.sys_white);
            ((TextView) sys.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_white);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            shop.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (newPersonDialog != null) {
            newPersonDialog.dismiss();
        }
    }

    public NewPersonDialog newPersonDialog;
    /**
     * Last UserInfo state among the handled values; 8 blocks the new-person popup in the home
     * callback.
     */
    private int mState;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "首页更新数据" + userInfo.state);
        if (userInfo.state == 2 || userInfo.state == 4 || userInfo.state == 0 || userInfo.state == 8 || userInfo.state == 1) {
            mState = userInfo.state;
            homeConnPost.refreshToken(userInfo.token);
            homeConnPost.execute(false, 1);
            //本地实时获取更新购物车
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.refreshToken(userInfo.token);
                loginCarNumberPost.execute(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //刷新购物车数量
    public void onNoLoginreFresh(CarRefresh info) {
        Log.e("更新数据: ", "首页更新购物车数量");
        if (info.type == 0) {
            //本地实时获取更新购物车
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.execute(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim addCarAnim) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ", "des");
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * 获取位置权限
     */
    public void getAgreement() {
        if (MyApplication.basePreferences.readIsAgreement()) {
            PermissionGen.with(this)
                    .addRequestCode(105)
                    .permissions(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.FOREGROUND_SERVICE
                    )
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void onLoacation() {
        startLocation();
        Log.e("定位权限", "获取定位啊");
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mlocationClient;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Destroys any previous client before creating a new one, so repeated city taps keep a single
     * client. If construction throws, the method returns without locating. The fix is one-shot
     * with address lookup on, so the callback gets city and district names.
     */
    private void startLocation() {
        //定位参数
        Log.e("-----hehheheh", "getagress4444444");
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        try {
            mlocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }

    /**
     * Last fixed coordinates, also saved as strings in preferences.
     */
    private double latitude, longitude;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            Log.e("onLocationChanged", amapLocation.getErrorCode() + "--");
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                MyApplication.basePreferences.saveLat(String.valueOf(amapLocation.getLatitude()));
                MyApplication.basePreferences.saveLng(String.valueOf(amapLocation.getLongitude()));
                MyApplication.basePreferences.saveCountry(amapLocation.getCountry());
                MyApplication.basePreferences.saveProvince(amapLocation.getProvince());
                MyApplication.basePreferences.saveCity(amapLocation.getCity());
                MyApplication.basePreferences.saveDistrict(amapLocation.getDistrict());
                setCity();
                Log.e("定位的经纬度getLatitude", amapLocation.getLatitude() + "");
                Log.e("定位的经纬度getLongitude", amapLocation.getLongitude() + "");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

}
