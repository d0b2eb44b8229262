/*
 * Builds the home screen as one scrolling list of stacked sections and keeps it current.
 * onActivityCreated wires a VirtualLayoutManager to a DelegateAdapter, registers on the event bus
 * and fires the first home request. Each successful response clears the DelegateAdapter and
 * re-adds the section adapters in a fixed order. The list is reloaded on pull-to-refresh, on timer
 * events and on user-info events, and the cart badge is refreshed through one of two count
 * requests chosen by whether a token is stored. A separate path runs from getAgreement to a
 * permission request, then a single AMap location fix, whose result is saved to preferences and
 * shown as the city.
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
import com.lc.peach.conn.HomeConnPost;
import com.lc.peach.conn.LoginCarNumberPost;
import com.lc.peach.conn.NoLoginCarNumberPost;
import com.lc.peach.deleadapter.home_multiple_new.HomeClassAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeFragmentBannerAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeFragmentRushAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeFragmentTabAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeGoodRecommendAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeHorizontalAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeLimitBuyAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeRecommendAdapter;
import com.lc.peach.deleadapter.home_multiple_new.HomeRecommendTitleAdapter;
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
 * Implements AMapLocationListener so the client created in startLocation can report its result to
 * onLocationChanged on this fragment.
 */
public class HomeFragment extends AppV4Fragment implements AMapLocationListener {
    @BindView(R.id.title_bar_high13)
    FrameLayout titleBarHigh13;
    @BindView(R.id.home_title_search_bg)
    LinearLayout searchBG;
    /**
     * City container whose child 0 is cast to TextView and child 1 to ImageView, both in setType
     * and in the city-choice callback, so the layout must keep that child order.
     */
    @BindView(R.id.home_title_city)
    LinearLayout title;
    @BindView(R.id.home_city_tv)
    TextView cityTv;
    @BindView(R.id.home_title_search)
    LinearLayout search;
    /**
     * Scan entry; onActivityCreated shows it only when readBLIND returns 1.
     */
    @BindView(R.id.home_title_sys)
    RelativeLayout sys;
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_title_shop)
    TextView shop;
    /**
     * Go-top button; onScroll shows and hides it, and tapping it smooth-scrolls the list to
     * position 0.
     */
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    @BindView(R.id.home_recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.home_title_bg)
    LinearLayout bg;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Cart badge; both count callbacks hide it when the count is 0.
     */
    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_bz)
    BezierAnim bz;

    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Also queried by onScroll for the first visible position, which drives the go-top button.
     */
    private VirtualLayoutManager virtualLayoutManager;
    private HomeFragmentBannerAdapter bannerAdapter;
    private HomeFragmentRushAdapter fourAdapter;
    private HomeHorizontalAdapter horizontalAdapter;
    private HomeLimitBuyAdapter limitAdapter;
    private HomeFragmentTabAdapter tabAdapter;
    private HomeGoodRecommendAdapter recommendAdapter;
    private HomeClassAdapter homeClassAdapter;
    private HomeRecommendTitleAdapter recommendTitleAdapter;
    private HomeRecommendAdapter homeRecommendAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Parent adapter that holds the section adapters; the order of addAdapter calls in the home
     * callback is the order the sections appear on screen.
     */
    private DelegateAdapter adapter;

    /**
     * Records whether the show animation has played, so each animation runs once per crossing of
     * the position threshold rather than on every scroll event.
     */
    public boolean isGoTopAlive;

    /**
     * Last accepted UserInfo state, 0 until an event arrives; a value of 8 stops the new-person
     * dialog from being shown after a home load.
     */
    private int mState;
    /**
     * Set from the latest successful fix in onLocationChanged, which also saves both coordinates
     * to preferences as strings.
     */
    private double latitude;
    private double longitude;
    /**
     * Recreated on each startLocation call; the previous instance is destroyed first, and
     * onDestroy releases the last one.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Created in onActivityCreated, shown by the home callback when its conditions hold, and
     * dismissed in onPause.
     */
    public NewPersonDialog newPersonDialog;

    /**
     * Runs after the bound views exist, so the layout manager, adapters and listeners are set up
     * here before the first home request goes out at the end.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister call in onDestroy; the subscriber methods below receive
        // nothing before this line runs.
        EventBus.getDefault().register(this);
        ConverUtils.setStatusBarHeight(titleBarHigh13, PropertyUtils.getNoticeHeight(getContext()));
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        // Raises the shared pool's capacity to 40 recycled holders each for view types 11 and 14,
        // above RecyclerView's default of 5 per type.
        viewPool.setMaxRecycledViews(11, 40);
        viewPool.setMaxRecycledViews(14, 40);
        recyclerview.setRecycledViewPool(viewPool);

        // Bound to the same layout manager as the list; it starts empty and receives its section
        // adapters only when a home response arrives.
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);


        //SmartRefreshLayout实现下拉刷新
        smartRefreshLayout.setEnableLoadMore(false);
        // Load-more is turned off, so onLoadMore only closes both indicators; for refresh, the
        // spinner is closed by homeConnPost's onEnd once the reload ends.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the home sections and then the cart count; an empty token
                // selects the not-logged-in count request.
                homeConnPost.execute(false, 1);
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    noLoginCarNumberPost.execute(false);
                } else {
                    loginCarNumberPost.execute(false);
                }
            }
        });
        // API 23 and above use the View scroll-change listener, and older versions fall back to
        // RecyclerView's scroll listener; both routes call onScroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll();
                }
            });

        } else {
            recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll();
                }
            });
        }

        ChangeUtils.setViewColor(addcarNumber);
        // When the user taps to claim, onGet requires a login first and then opens NewBagActivity
        // from the login callback.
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


        // First home load. Its callback builds every section, decides whether to show the
        // new-person dialog, and saves the returned parameter.
        homeConnPost.execute(true, 0);

        // Any value other than 1 hides the scan entry.
        if (MyApplication.basePreferences.readBLIND().intValue() == 1) {
            sys.setVisibility(View.VISIBLE);
        } else {
            sys.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the default posting thread mode, so the reload is started on whichever thread posted
     * the timer event.
     */
    @Subscribe
    public void onTimerRefresh(TimerRefreshEvent refreshEvent) {
        homeConnPost.execute(false, 1);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_new;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim addCarAnim) {
    }


    /**
     * Handles responses only when the code is 0, and rebuilds every section from that response.
     * Adapters for the banner, horizontal ads, popular goods, classes and recommendations are
     * reused through setData; the tab, rush and limit adapters are recreated on every load.
     */
    private HomeConnPost homeConnPost = new HomeConnPost(new AsyCallBack<HomeDataBean>() {
        @Override
        public void onSuccess(String toast, int type, HomeDataBean bean) throws Exception {
            super.onSuccess(toast, type, bean);
            if (bean.getCode() == 0) {
                HomeDataBean.DataBean data = bean.getData();
                // Removes every section adapter, so any section not re-added below disappears from
                // the list.
                adapter.clear();
                //广告位
                if (bannerAdapter != null) {
                    bannerAdapter.setData(data.banner);
                } else {
                    bannerAdapter = new HomeFragmentBannerAdapter(getActivity(), data.banner);
                }
                // The banner section is always added, even when its list is empty.
                adapter.addAdapter(bannerAdapter);

                //分类
                List<HomeDataBean.DataBean.NavBean> nav = data.getNav();
                List<HomeDataBean.DataBean.NavBean> topData = new ArrayList<>();
                List<HomeDataBean.DataBean.NavBean> bottomData = new ArrayList<>();
                // With more than 10 nav items, even indices go to the top row and odd indices to
                // the bottom row; for 12 items, indices 0,2,…,10 go to the top and 1,3,…,11 to the
                // bottom. With 10 or fewer, indices 0 to 4 go to the top and the rest to the
                // bottom; for 8 items that gives 5 and 3, and for 3 items the bottom row is empty.
                if (nav.size() > 10) {
                    for (int i = 0; i < nav.size(); i++) {
                        if (i % 2 == 0) {
                            topData.add(nav.get(i));
                        } else {
                            bottomData.add(nav.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < nav.size(); i++) {
                        if (i <= 4) {
                            topData.add(nav.get(i));
                        } else {
                            bottomData.add(nav.get(i));
                        }
                    }
                }
                // Receives the full nav list alongside the two split lists and the hot list.
                tabAdapter = new HomeFragmentTabAdapter(getActivity(), nav, topData, bottomData, data.getHot_list());
                adapter.addAdapter(tabAdapter);

                //其他
                if (fourAdapter != null) {
                    // Stops the old rush adapter's timer before the field is replaced, because
                    // nothing else holds the old instance after this; onDestroy cancels the
                    // current one.
                    fourAdapter.cancelTimer();
                }
                adapter.addAdapter(fourAdapter = new HomeFragmentRushAdapter(getActivity(), data.getNew_list(), data.getBig_list(), data.getWord_list()));
                //横向广告
                if (horizontalAdapter != null) {
                    // Added whether reused or newly created, so this section is always present,
                    // even when the ad list is empty.
                    horizontalAdapter.setData(data.getAdv_list());
                    adapter.addAdapter(horizontalAdapter);
                } else {
                    horizontalAdapter = new HomeHorizontalAdapter(getActivity(), data.getAdv_list());
                    adapter.addAdapter(horizontalAdapter);
                }


                //限时购
                if (data.getLimit().size() > 0) {
                    // The limit-buy adapter is rebuilt from the current limit list on every load so
                    // refreshed data is shown.
                    adapter.addAdapter(limitAdapter = new HomeLimitBuyAdapter(getActivity(), data.getLimit()));
                }

                //热门推荐
                if (data.getPopularity().size() > 0) {
                    // The popular-goods section is added only when its list is non-empty;
                    // otherwise it is left out of the rebuilt list.
                    if (recommendAdapter != null) {
                        recommendAdapter.setData(data.getPopularity());
                    } else {
                        recommendAdapter = new HomeGoodRecommendAdapter(getActivity(), data.getPopularity());
                    }
                    adapter.addAdapter(recommendAdapter);
                }

                //分类
                if (homeClassAdapter != null) {
                    homeClassAdapter.setData(data.getClass_list());
                } else {
                    homeClassAdapter = new HomeClassAdapter(getActivity(), data.getClass_list());
                }
                // Always added, even when the class list is empty.
                adapter.addAdapter(homeClassAdapter);
                //为你推荐
                if (data.getRecommend_list().size() > 0) {
                    // The data-less title adapter and the recommendation list are added together,
                    // and only when the recommend list is non-empty, so the title never appears
                    // without items.
                    if (recommendTitleAdapter != null) {
                        adapter.addAdapter(recommendTitleAdapter);
                    } else {
                        recommendTitleAdapter = new HomeRecommendTitleAdapter(getActivity());
                        adapter.addAdapter(recommendTitleAdapter);
                    }

                    if (homeRecommendAdapter != null) {
                        homeRecommendAdapter.setData(data.getRecommend_list());
                    } else {
                        homeRecommendAdapter = new HomeRecommendAdapter(getActivity(), data.getRecommend_list());
                    }
                    adapter.addAdapter(homeRecommendAdapter);

                }


                // Called once, after all sections have been re-added, so the list redraws against
                // the new set of adapters.
                adapter.notifyDataSetChanged();

                // Shows the dialog only when the last user state is not 8 and the popup status is
                // exactly "1"; a null status fails the equals check. It also stays hidden if
                // already showing or if isNoLoginShown reports true.
                if (mState != 8 && "1".equals(bean.getData().getSet().getPopup_adv_status())) {
                    if (!newPersonDialog.isShowing() && !newPersonDialog.isNoLoginShown()) {
                        newPersonDialog.show();
                    }

                }
                // Stores the parameter that the member-code tap later appends to its web page
                // address.
                MyApplication.basePreferences.saveParamter(bean.getData().getParameter());

            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Closes the refresh indicator that the onRefresh listener opened.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    });

    /**
     * Dispatches the title-bar taps, the cart badge tap and the go-top tap by view id.
     */
    @OnClick({R.id.home_title_search, R.id.home_title_sys, R.id.home_title_fkm, R.id.home_addcar, R.id.home_title_city, R.id.home_recycler_gotop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_recycler_gotop:
                recyclerview.smoothScrollToPosition(0);
                break;
            case R.id.home_addcar:
                // Posts MainItem with 3 on the event bus; this fragment has no subscriber for that
                // event.
                EventBus.getDefault().post(new MainItem(3));
                break;
            case R.id.home_title_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            case R.id.home_title_sys:
                // The camera explanation dialog comes first. On confirm, the code waits 500 ms,
                // requests the camera permission, and opens the scanner only if the permission is
                // granted; the scanned text is shown as a short toast.
                new AffirmLeftConfirmDialog(getActivity(), getResources().getString(R.string.ts),
                        "需要获取相机权限，以方便您使用扫一扫的功能", getResources().getString(R.string.confirm)) {
                    @Override
                    public void onAffirm() {
                        try {
                            // Blocks the thread running onAffirm for 500 ms before continuing; on
                            // interruption, the stack trace is printed and neither the permission
                            // request nor the scanner runs.
                            Thread.sleep(500);
                            PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                                @Override
                                public void onSuccess() {
                                    ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                                        @Override
                                        public void onQr(String qrCode) {
                                            ToastUtils.showShort(qrCode);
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
            case R.id.home_title_fkm:
                // Requires a login, then opens the member-code web page with the stored parameter
                // appended to its query string.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        getActivity().startActivity(new Intent(getContext(), WebActivity.class).putExtra("goods_name", "会员码").putExtra("file", "https://online.mall.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter()).putExtra("type", "1"));

                    }
                }, 200);
                break;
            case R.id.home_title_city:
                // After the location explanation dialog is confirmed, the city picker opens. The
                // chosen address replaces the title text and is posted as a CityItem so other
                // subscribers can react.
                new AffirmLeftConfirmDialog(getActivity(), getResources().getString(R.string.ts),
                        "需要获取您的位置权限，方便展示您附近的商品以及方便您使用定位点的数据", getResources().getString(R.string.confirm)) {
                    @Override
                    public void onAffirm() {
                        try {
                            Thread.sleep(500);
                            CityChooseActivity.StartActivity(getContext(), new CityChooseActivity.AddressCallBack() {
                                @Override
                                public void onAddress(String address) {
                                    ((TextView) (title.getChildAt(0))).setText(address);
                                    EventBus.getDefault().post(new CityItem(address));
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

    /**
     * Refreshes only the cart count when the fragment becomes visible again; the home sections are
     * not reloaded here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.execute(false);
            }
        }
    }

    /**
     * Prefers the stored near city. If that is empty, it falls back to the located city and saves
     * it as the near city, so later calls take the first branch. If both are empty, the text is
     * left unchanged.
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
     * Any exception is swallowed, for example a null first child when the list has no items, so a
     * scroll event cannot stop the fragment with an error.
     */
    private void onScroll() {
        try {
            // Past the first item, the button appears once the first visible position exceeds 1
            // and hides again below 2. Scrolling from position 3 back to 1 finds the flag true and
            // position 1 below 2, so the hide animation plays.
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 0) {
                setType(0);
                if (isGoTopAlive == false && virtualLayoutManager.findFirstVisibleItemPosition() > 1) {
                    isGoTopAlive = true;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
                    gotop.startAnimation(animation);
                    animation.start();
                    // Visibility is switched in onAnimationStart, so the button becomes visible as
                    // the slide-in begins.
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            gotop.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                } else if (isGoTopAlive == true && virtualLayoutManager.findFirstVisibleItemPosition() < 2) {
                    isGoTopAlive = false;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                    gotop.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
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
                // At position 0 the button is hidden directly, without an animation and without
                // clearing isGoTopAlive.
                gotop.setVisibility(View.GONE);
                // Scales the first child's top offset against a screen-scaled 440 to a 0–255
                // range. If that height were 440 and the offset 220, the result would be 127,
                // which is below 150; both branches still call setType(0), so the title bar never
                // switches to the white style here.
                int add = Math.abs(virtualLayoutManager.getChildAt(0).getTop());
                int a = 255;
                if ((int) (new Float(add) / new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(440)) * a) < 150) {
                    setType(0);
                } else {
                    setType(0);
                }
            }
        } catch (Exception e) {

        }

    }

    //type 0黑色 1白色
    private void setType(int type) {
        // Type 0 sets a white bar with grey text and dark icons; any other value sets white text
        // and icons and leaves the bar background unchanged. Child views are cast by index, so
        // each container must keep its ImageView at index 0 and its TextView at index 1.
        if (type == 0) {
            bg.setBackgroundColor(getResources().getColor(R.color.white));
            searchBG.setBackgroundResource(R.drawable.home_corners25_black);
            searchBG.setAlpha(0.5f);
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
            searchBG.setBackgroundResource(R.drawable.home_corners25);
            searchBG.setAlpha(0.5f);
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
            // The dialog is only dismissed here; a later home load can show it again if its
            // conditions still hold.
            newPersonDialog.dismiss();
        }
    }

    /**
     * Posting thread mode means this runs on the poster's thread. Only states 0, 1, 2, 4 and 8 are
     * acted on: the state is stored for the dialog check, the new token is applied to the home
     * request, and both the home data and the cart count are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "首页更新数据" + userInfo.state);
        if (2 == userInfo.state || 4 == userInfo.state || 0 == userInfo.state || 8 == userInfo.state || 1 == userInfo.state) {
            mState = userInfo.state;
            homeConnPost.refreshToken(userInfo.token);
            homeConnPost.execute(false, 1);
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                // The token is refreshed only on the logged-in count request, because the
                // not-logged-in request is chosen when no token is stored.
                loginCarNumberPost.refreshToken(userInfo.token);
                loginCarNumberPost.execute(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarRefresh carRefresh) {
        Log.e("更新数据: ", "首页更新购物车数量");
        // Only refresh events of type 0 update the badge; all other types are ignored.
        if (0 == carRefresh.type) {
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.execute(false);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ", "des");
        // Unregisters first, then stops the rush adapter's timer and releases the location client,
        // clearing the field so a later check sees no client.
        EventBus.getDefault().unregister(this);
        if (fourAdapter != null) {
            fourAdapter.cancelTimer();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
            // A count of 0 hides the badge; any other count shows it with the number written by
            // MoneyUtils.
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });


    public void getAgreement() {
        // Requests location permissions only after the stored agreement flag is set. Request code
        // 105 routes a successful grant to onLoacation through PermissionGen.
        if (MyApplication.basePreferences.readIsAgreement()) {
            PermissionGen.with(this).addRequestCode(105).permissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE).request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen needs these results forwarded to it; without this line the method
        // annotated for code 105 would not be called.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void onLoacation() {
        startLocation();
        Log.e("定位权限", "获取定位啊");
    }

    /**
     * Destroys any earlier client so only one is active. If creating the new client throws, the
     * error is printed and no location starts.
     */
    private void startLocation() {

        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        try {
            // If creating the client fails the error is printed and no location is started.
            mlocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationOption = new AMapLocationClientOption();
        // Because once-location is set below, the client delivers one result to onLocationChanged
        // rather than a stream of updates every interval.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //包含逆地理信息
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location is ignored. An error code of 0 means success and saves the coordinates
        // and the country, province, city and district to preferences, then updates the city text
        // through setCity; any other code is only logged.
        if (location != null) {
            Log.e("onLocationChanged", location.getErrorCode() + "--");
            if (location.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                location.getLocationType();//获取当前定位结果来源
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(location.getTime());
                df.format(date);//定位时间
                latitude = location.getLatitude();//获取纬度
                longitude = location.getLongitude();//获取经度
                MyApplication.basePreferences.saveLat(String.valueOf(location.getLatitude()));
                MyApplication.basePreferences.saveLng(String.valueOf(location.getLongitude()));
                MyApplication.basePreferences.saveCountry(location.getCountry());
                MyApplication.basePreferences.saveProvince(location.getProvince());
                MyApplication.basePreferences.saveCity(location.getCity());
                MyApplication.basePreferences.saveDistrict(location.getDistrict());
                setCity();
                Log.e("定位的经纬度getLatitude", location.getLatitude() + "");
                Log.e("定位的经纬度getLongitude", location.getLongitude() + "");

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

}
