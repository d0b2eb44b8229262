/*
 * Builds a scrolling home screen from a home-index response, giving each section that is present
 * its own delegate adapter and stacking them in one DelegateAdapter laid out by a
 * VirtualLayoutManager. Pull-to-refresh, unhiding the fragment and UserInfo events all reload the
 * screen, and each reload also fetches the cart count through a logged-in or logged-out request,
 * chosen by whether a token is stored. Scrolling restyles the title bar: near the top, a white
 * background fades in with the scroll offset over light icons, and past the first item the bar
 * turns solid white with dark icons and a go-top button appears. Once location permission is
 * granted, a one-shot location fix is saved to preferences and shown as the city name. EventBus
 * registration happens in onActivityCreated and is undone in onDestroy.
 */
package com.lc.peach.fragment.home_multiple_old;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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
import com.lc.peach.conn.HomeIndex;
import com.lc.peach.conn.LoginCarNumberPost;
import com.lc.peach.conn.NoLoginCarNumberPost;
import com.lc.peach.deleadapter.home_multiple_old.HomeBannerAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeBannerTwoAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeGoodRecommendAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeGoodsAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeOneImageAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeRushAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeTabAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeTypeAdapter;
import com.lc.peach.deleadapter.home_multiple_old.MultiHomeWntjAdapter;
import com.lc.peach.dialog.NewPersonDialog;
import com.lc.peach.entity.HomeInfo;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.recycler.item.CityItem;
import com.lc.peach.recycler.item.NewHomeBannerBean;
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
import java.util.LinkedList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the location listener so the fragment itself can be handed to the location client in
 * startLocation.
 */
public class NewHomeFragment extends AppV4Fragment implements AMapLocationListener {


    @BindView(R.id.home_recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_bar_high13)
    FrameLayout titleBarHigh13;
    @BindView(R.id.home_title_bg)
    LinearLayout bg;
    /**
     * For fkm and sys, child 0 is cast to ImageView and child 1 to TextView in setType, so each
     * layout must keep that child order.
     */
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_title_search_bg)
    LinearLayout searchBG;
    @BindView(R.id.home_title_sys)
    RelativeLayout sys;
    /**
     * setCity, onClick and setType cast child 0 to a TextView holding the city name and child 1 to
     * an ImageView arrow, so the layout must keep this order.
     */
    @BindView(R.id.home_title_city)
    LinearLayout title;
    /**
     * setType expects child 0 to be the search icon ImageView and child 1 the hint TextView.
     */
    @BindView(R.id.home_title_search)
    LinearLayout search;
    @BindView(R.id.home_title_shop)
    TextView shop;
    @BindView(R.id.home_city_tv)
    TextView cityTv;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_bz)
    BezierAnim bz;


    /**
     * Set true by every successful home-index or cart-count response and by every UserInfo event,
     * and reset to false only by a CarRefresh of type 0. onResume fetches the cart count only
     * while it is false.
     */
    public boolean isReloading;
    /**
     * Records whether the go-top button has been animated in, so onScroll plays each fade once per
     * threshold crossing instead of on every scroll callback.
     */
    public boolean isGoTopAlive;
    private DelegateAdapter adapter;
    /**
     * Shared by the tab, rush and type adapters; it is created in onActivityCreated before the
     * first home request is issued, so the response callback never sees it unset.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Rebuilt from scratch on every successful response and then handed to the delegate adapter as
     * a whole.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Overwritten by every response, including failed ones, whereas currentInfo is only replaced
     * when code is 0.
     */
    private HomeInfo infos = new HomeInfo();
    private List<NewHomeBannerBean> smallDataList = new ArrayList<>();
    public HomeInfo currentInfo;
    private HomeTabAdapter homeTabAdapter;
    public NewPersonDialog newPersonDialog;
    /**
     * Kept across reloads: later responses update it through setRushsItem instead of creating a
     * new adapter.
     */
    private HomeRushAdapter homeRushAdapter;


    /**
     * The type argument is the second value passed to execute: onActivityCreated sends 0,
     * pull-to-refresh and UserInfo events send 1, and onHiddenChanged passes none.
     */
    private HomeIndex homeIndex = new HomeIndex(new AsyCallBack<HomeInfo>() {
        @Override
        public void onSuccess(String action, int type, Object o, HomeInfo homeInfo) throws Exception {
            infos = homeInfo;
            if (homeInfo.code == 0) {
                // Both the delegate adapter and the local list are emptied before rebuilding;
                // otherwise each reload would append a second copy of every section.
                adapter.clear();
                adapters.clear();
                isReloading = true;

                currentInfo = homeInfo;

                // The banner section is always added and always comes first; the order of the adds
                // below is the top-to-bottom order of the sections on screen.
                adapters.add(new HomeBannerAdapter(getActivity(), homeInfo.banners));
                if (null != homeInfo.themeBean && !TextUtils.isEmpty(homeInfo.themeBean.file)) {
                    // The theme image is shown only when the bean exists and its file string is
                    // non-empty.
                    adapters.add(new HomeOneImageAdapter(getActivity(), homeInfo.themeBean));
                }
                if (null != homeInfo.salesItem) {
                    adapters.add(homeTabAdapter = new HomeTabAdapter(getActivity(), homeInfo.salesItem, viewPool));
                }
                if (null != homeInfo.rushsItem) {
                    // On the first response a rush adapter is created; after that, whatever
                    // setRushsItem returns is what gets added to the list.
                    adapters.add(null == homeRushAdapter ? (homeRushAdapter = new HomeRushAdapter(getActivity(), homeInfo.rushsItem, viewPool)) : homeRushAdapter.setRushsItem(homeInfo.rushsItem));
                }
                if (null != homeInfo.hotHotItem) {
                    adapters.add(new HomeGoodRecommendAdapter(getActivity(), homeInfo.hotHotItem));
                }
                if (null != homeInfo.homeBannerTwoItem) {
                    adapters.add(new HomeBannerTwoAdapter(getActivity(), homeInfo.homeBannerTwoItem));
                }
                // typeAdapterList is dereferenced without a null check, so the response must
                // always carry a list, even an empty one.
                if (homeInfo.typeAdapterList.size() > 0) {
                    adapters.add(new HomeTypeAdapter(getActivity(), homeInfo.typeAdapterList, viewPool));
                }
                if (null != homeInfo.homeWntjItem) {
                    // This adapter receives no data from the response; homeWntjItem only decides
                    // whether the section exists.
                    adapters.add(new MultiHomeWntjAdapter(getActivity()));
                }
                if (null != homeInfo.goodList) {
                    adapters.add(new HomeGoodsAdapter(getActivity(), homeInfo.goodList));
                }
                // For type 0, or when the RecyclerView holds some other adapter, the delegate
                // adapter is attached; for a later reload with the same adapter, only a
                // data-changed notification is needed.
                adapter.addAdapters(adapters);
                // Type 0 comes from the first load in onActivityCreated. Other types reuse the
                // adapter already set on the RecyclerView, or attach it if none is set yet.
                if (type == 0 || recyclerview.getAdapter() != adapter) {
                    recyclerview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // mState holds the state of the last UserInfo event and is 0 before any arrives;
                // while it is 8 the popup is never offered.
                if (mState != 8) {
                    // The popup shows only when the server sends "1", it is not already on screen,
                    // and isNoLoginShown reports false.
                    if ("1".equals(homeInfo.popup_adv_status) && !newPersonDialog.isShowing() && !newPersonDialog.isNoLoginShown()) {
                        newPersonDialog.show();
                    }
                }

                // The saved parameter is read back when the member-code page is opened in onClick.
                MyApplication.basePreferences.saveParamter(homeInfo.parameter);
            } else {
                // On a non-zero code, the previous sections stay on screen and only the server
                // message is shown.
                ToastUtils.showShort(homeInfo.message);
            }
        }

        @Override
        public void onEnd(String action, int type) throws Exception {
            // onEnd runs whether or not the request succeeded, so both the refresh and load-more
            // spinners always stop.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });
    /**
     * Used whenever no token is stored; its result drives the same cart badge as
     * loginCarNumberPost.
     */
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String s, int i, NoLoginCarNumberPost.Info info) throws Exception {
            isReloading = true;
            // A count of 0 hides the badge; any other count, for example 3, shows it and passes 3
            // to MoneyUtils.setmessage for the badge text.
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    /**
     * Used whenever a token is stored; UserInfo events refresh its token before calling it.
     */
    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {

        @Override
        public void onSuccess(String s, int i, LoginCarNumberPost.Info info) throws Exception {
            isReloading = true;
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the whole home index and the cart count
        // are reloaded; the count request uses the same -100 type as onResume and the CarRefresh
        // handler.
        if (!hidden) {
            homeIndex.execute(false);
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false, -100);
            } else {
                loginCarNumberPost.execute(false, -100);
            }

        }
    }


    /**
     * Prefers the stored near city. If none is stored, it falls back to the located city and
     * copies that into the near city, so later calls take the first branch. Example: near empty
     * and located city "X" gives "X" on screen and near = "X".
     */
    private void setCity() {
        if (!TextUtil.isNull(MyApplication.basePreferences.getNearCity())) {
            ((TextView) title.getChildAt(0)).setText(MyApplication.basePreferences.getNearCity());
        } else if (!TextUtil.isNull(MyApplication.basePreferences.readCity())){
            ((TextView) title.getChildAt(0)).setText(MyApplication.basePreferences.readCity());
            MyApplication.basePreferences.saveNearCity(MyApplication.basePreferences.readCity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes before any request, so UserInfo and CarRefresh events posted from
        // then on reach this fragment.
        EventBus.getDefault().register(this);
        // Location permission is requested only once the agreement flag is stored as true; without
        // it, no location is taken.
        getAgreement();
        ConverUtils.setStatusBarHeight(titleBarHigh13, PropertyUtils.getNoticeHeight(getContext()));
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Allows up to 10 recycled views of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        // The delegate adapter must exist before the first homeIndex call below, because the
        // response callback clears and fills it.
        adapter = new DelegateAdapter(virtualLayoutManager);

        // Load-more is disabled; if it still fires, onLoadMore simply stops both spinners.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh reloads the home index with type 1 and also refreshes the cart
                // count.
                homeIndex.execute(false, 1);
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    noLoginCarNumberPost.execute(false);
                } else {
                    loginCarNumberPost.execute(false);
                }
            }
        });

        // From API 23 on, the view-level scroll-change listener is used; older versions fall back
        // to RecyclerView's scroll listener. Both routes call the same onScroll.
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
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    onScroll();
                }
            });
        }

        // The popup is an anonymous subclass whose onGet requires a login and then opens
        // NewBagActivity.
        newPersonDialog = new NewPersonDialog(getContext()) {
            @Override
            public void onGet() {
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String id) {
                        getContext().startActivity(new Intent(getContext(), NewBagActivity.class));
                    }
                }, 200);
            }
        };
        ChangeUtils.setViewColor(addcarNumber);
        // The first load uses type 0, so the success callback attaches the adapter to the
        // RecyclerView.
        homeIndex.execute(true, 0);
    }

    @OnClick({R.id.home_title_sys, R.id.home_title_fkm, R.id.home_title_city, R.id.home_title_search, R.id.home_recycler_gotop, R.id.home_addcar})
    public void onClick(View view) {
        switch (view.getId()) {
            // After a city is picked, the header text is updated and a CityItem is posted so other
            // subscribers can follow the change.
            case R.id.home_title_city:
                CityChooseActivity.StartActivity(getContext(), new CityChooseActivity.AddressCallBack() {
                    @Override
                    public void onAddress(String address) {
                        ((TextView) title.getChildAt(0)).setText(address);
                        EventBus.getDefault().post(new CityItem(address));
                    }
                });
                break;
            // Opening the member-code page requires a login first; the page address carries the
            // parameter saved from the last successful home response.
            case R.id.home_title_fkm:
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String id) {
                        getActivity().startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("goods_name", "会员码")
                                .putExtra("file", "https://online.mall.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter())
                                .putExtra("type", "1"));
                    }
                }, 200);
                break;
            case R.id.home_title_search:
                startActivity(new Intent(getContext(), SearchActivity.class)
                        .putExtra("type", 0));
                break;
            case R.id.home_recycler_gotop:
                recyclerview.smoothScrollToPosition(0);
                break;
            // The scanner opens only after camera permission is granted, and the scanned text is
            // simply shown as a toast.
            case R.id.home_title_sys:
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String ss) {
                                ToastUtils.showShort(ss);
                            }
                        });
                    }
                });
                break;
            // Posts MainItem(3) for whichever subscriber handles main-item events.
            case R.id.home_addcar:
                EventBus.getDefault().post(new MainItem(3));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every scroll callback. Once the first visible item is past index 0, the bar is
     * forced solid, and the go-top button appears at index 2 or more and disappears below 2. This
     * gives a one-item gap: at index 1 the bar is solid but the button is not newly shown.
     */
    private void onScroll() {
        // If no child is laid out yet, getChildAt(0) returns null; the resulting exception is
        // swallowed below and the bar is left as it was.
        try {
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 0) {
                setType(0);
                if (!isGoTopAlive) {
                    if (virtualLayoutManager.findFirstVisibleItemPosition() > 1) {
                        isGoTopAlive = true;
                        Animation fadeInAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
                        gotop.startAnimation(fadeInAnimation);
                        fadeInAnimation.start();
                        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                    }

                } else {
                    if (virtualLayoutManager.findFirstVisibleItemPosition() < 2) {
                        isGoTopAlive = false;
                        Animation fadeInAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                        gotop.startAnimation(fadeInAnimation);
                        fadeInAnimation.start();
                        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                }
            } else {
                // At index 0 the button is hidden directly, without the fade animation.
                gotop.setVisibility(View.GONE);
                // The alpha is the distance the first child has scrolled, divided by the scaled
                // 440 height, times 255. Example: with a scaled height of 440 and a top of -220, h
                // = 127, so the bar stays light with alpha 127; with a top of -264, h = 153, so it
                // switches to the solid style.
                int h = new Float((Math.abs(virtualLayoutManager.getChildAt(0).getTop())) / new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(440)) * 255.0f).intValue();
                if (h < 150) {
                    setType(1);
                    bg.setBackgroundColor(Color.argb(h, 255, 255, 255));
                } else {
                    setType(0);
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Type 0 paints the bar and the status-bar strip white and switches to dark icons and text;
     * any other type switches to white icons but leaves the background to the caller, which
     * onScroll sets by alpha.
     */
    private void setType(int type) {
        if (type == 0) {
            bg.setBackgroundColor(getResources().getColor(R.color.white));
            titleBarHigh13.setBackgroundColor(getResources().getColor(R.color.white));
            searchBG.setBackgroundResource(R.drawable.home_corners25_black);
            searchBG.setAlpha(0.5f);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.black_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.blacke6));
            ((TextView) title.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
            ((ImageView) title.getChildAt(1)).setImageResource(R.mipmap.home_arrow_down_black);
            ((ImageView) title.getChildAt(1)).setImageResource(R.mipmap.home_arrow_down_black);
            ((ImageView) sys.getChildAt(0)).setImageResource(R.mipmap.sys_black);
            ((TextView) sys.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));

            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_black);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
            shop.setTextColor(getResources().getColor(R.color.s20));
        } else {
            searchBG.setBackgroundResource(R.drawable.home_corners25);
            searchBG.setAlpha(0.5f);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.home_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) title.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            ((ImageView) title.getChildAt(1)).setImageResource(R.mipmap.home_arrow_white_down);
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
        // Dismisses any showing popup whenever the fragment pauses.
        if (null != newPersonDialog) {
            newPersonDialog.dismiss();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_new;
    }


    /**
     * State of the last UserInfo event; the home response callback reads it to decide whether to
     * offer the popup.
     */
    private int mState;

    /**
     * POSTING mode runs this on the poster's thread. States 0, 2, 4 and 8 reload the home index
     * and cart count with the new token; any other state only records the state and sets
     * isReloading.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "首页更新数据" + userInfo.state);
        isReloading = true;
        mState = userInfo.state;
        if (2 == userInfo.state || 4 == userInfo.state || 0 == userInfo.state || 8 == userInfo.state) {
            homeIndex.refreshToken(userInfo.token);
            homeIndex.execute(false, 1);
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                // Only the logged-in request takes the event's token; the logged-out request is
                // called as is.
                loginCarNumberPost.refreshToken(userInfo.token);
                loginCarNumberPost.execute(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim animCar) {
    }

    /**
     * Only type 0 triggers a refresh. isReloading is cleared first, and the count response sets it
     * true again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarRefresh refresh) {
        Log.e("更新数据: ", "首页更新购物车数量");
        if (refresh.type == 0) {
            isReloading = false;
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false, -100);
            } else {
                loginCarNumberPost.execute(false, -100);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the count request while another path has already loaded data, so a resume right
        // after a reload does not fetch twice.
        if (!isReloading) {
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false, -100);
            } else {
                loginCarNumberPost.execute(false, -100);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ", "des");
        EventBus.getDefault().unregister(this);
        // The client exists only if location permission was granted and client creation succeeded.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }


    public void getAgreement() {
        if (MyApplication.basePreferences.readIsAgreement()) {
            // Request code 105 must match the @PermissionSuccess handler below, or a grant will
            // not start location.
            PermissionGen.with(this)
                    .addRequestCode(105)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.FOREGROUND_SERVICE)
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the result to PermissionGen so it can call the method annotated for the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void onLoacation() {
        startLocation();
        Log.e("定位权限", "获取定位啊");
    }

    /**
     * If client creation throws, the error is printed and no location is started.
     */
    private void startLocation() {
        try {
            mlocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // Asks for a single fix rather than continuous updates, and requests address details so
        // the country, province, city and district fields are filled.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private double longitude, latitude;           //经纬度

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            Log.e("onLocationChanged", aMapLocation.getErrorCode() + "--");
            // An error code of 0 means a successful fix; anything else is only logged and nothing
            // is saved.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间

                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // Coordinates are stored as strings. setCity then reads preferences, so a freshly
                // located city reaches the header only when no near city is already stored.
                MyApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
                MyApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
                MyApplication.basePreferences.saveCountry(aMapLocation.getCountry());//国家
                MyApplication.basePreferences.saveProvince(aMapLocation.getProvince());//省份
                MyApplication.basePreferences.saveCity(aMapLocation.getCity());//城市
                MyApplication.basePreferences.saveDistrict(aMapLocation.getDistrict());//区
                setCity();

                Log.e("定位的经纬度getLatitude", aMapLocation.getLatitude() + "");
                Log.e("定位的经纬度getLongitude", aMapLocation.getLongitude() + "");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


}
