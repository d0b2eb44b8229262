/*
 * Builds the single-column home screen: a pull-to-refresh RecyclerView whose sections are stacked
 * delegate adapters rebuilt from each HomeIndex response, under a title bar restyled as the list
 * scrolls. Loading starts in onActivityCreated and repeats on pull-to-refresh or on certain
 * UserInfo events, each time paired with a cart-count request chosen by whether a stored token
 * exists. The homeIndex callback clears and refills the shared adapters list, attaches or notifies
 * the DelegateAdapter, may show the new-person dialog, and saves the returned parameter that the
 * member-code button later reads. onScroll drives both the title-bar styling through setType and
 * the go-to-top button's animations. EventBus is registered when the activity is created and
 * unregistered in onDestroy.
 */
package com.lc.peach.fragment.home_single_common;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.NewBagActivity;
import com.lc.peach.activity.ScanQRCodeActivity;
import com.lc.peach.activity.SearchActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.HomeIndex;
import com.lc.peach.conn.LoginCarNumberPost;
import com.lc.peach.conn.NoLoginCarNumberPost;
import com.lc.peach.deleadapter.home_multiple_old.HomeOneImageAdapter;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonBanner;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonClassAdapter;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonClassTitleAdapter;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonGoodRecommendAdapter;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonGuessAdapter;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonGuessTitleAdapter;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonHeadlineAdapter;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonLimitAdapter;
import com.lc.peach.deleadapter.home_single_common.HomeSingleCommonTabAdapter;
import com.lc.peach.dialog.NewPersonDialog;
import com.lc.peach.entity.HomeInfo;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.recycler.item.ThemeBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.PropertyUtils;
import com.lc.peach.view.BezierAnim;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.LinkedList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentSingleCommon extends AppV4Fragment {
    @BindView(R.id.home_title_bg)
    LinearLayout bg;
    @BindView(R.id.home_title_view)
    View view;
    @BindView(R.id.home_title_search_bg)
    View searchBG;
    @BindView(R.id.home_title_search)
    LinearLayout search;
    @BindView(R.id.home_title_sys)
    RelativeLayout sys;
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView recyclerview;

    //购物车数量添加动画
    @BindView(R.id.home_bz)
    BezierAnim bz;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;

    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;

    /**
     * Shared by the DelegateAdapter and by onScroll, which asks it for the first visible position
     * to decide the title style and the go-to-top button state.
     */
    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter adapter;
    /**
     * Section adapters for the current response, in on-screen order; cleared and refilled on every
     * successful load before being handed to the DelegateAdapter.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Kept across loads so the limited-time section keeps one adapter instance, which later
     * responses update through setRushsItem instead of being recreated.
     */
    private HomeSingleCommonLimitAdapter limitAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Holds the latest HomeInfo whose code was 0; a response with any other code leaves it
     * unchanged.
     */
    public HomeInfo currentInfo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        ConverUtils.setStatusBarHeight(view, PropertyUtils.getNoticeHeight(getContext()));
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to ten recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);

        // Load-more is switched off, so onLoadMore only closes both indicators if it is ever
        // reached.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the page with type 1 and refreshes the cart badge; an
                // empty stored token picks the guest count request, otherwise the logged-in one.
                // homeIndex's onEnd stops the refresh animation.
                homeIndex.execute(false, 1);
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    noLoginCarNumberPost.execute(false);
                } else {
                    loginCarNumberPost.execute(false);
                }
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so older devices use
        // RecyclerView's scroll listener; both paths just call onScroll.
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
        // Created once per activity creation; its onGet checks login with request code 200 and the
        // callback opens NewBagActivity.
        newPersonDialog = new NewPersonDialog(getContext()) {
            @Override
            public void onGet() {
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String loginInfo) {
                        getContext().startActivity(new Intent(getContext(), NewBagActivity.class));
                    }
                }, 200);
            }
        };

        ChangeUtils.setViewColor(addcarNumber);

        // The first load uses pattern "0" and type 0; later reloads reuse this same homeIndex
        // instance with type 1.
        homeIndex.pattern = "0";
        homeIndex.execute(true, 0);
    }

    /**
     * Handles the title bar buttons, the go-to-top button and the floating cart button.
     */
    @OnClick({R.id.home_title_search, R.id.home_title_sys, R.id.home_title_fkm, R.id.home_recycler_gotop,
            R.id.home_addcar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_recycler_gotop:
                recyclerview.smoothScrollToPosition(0);
                break;

            case R.id.home_title_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            case R.id.home_title_fkm:
                // Login is checked first; the page address appends the parameter saved by the last
                // successful home load, so it reflects whatever that load stored.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String loginInfo) {
                        getActivity().startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("goods_name", "会员码")
                                .putExtra("file", "https://shop.example/v2.0/my/index_web?parameter=" + MyApplication
                                        .basePreferences.getParamter())
                                .putExtra("type", "1"));
                    }
                }, 200);
                break;
            case R.id.home_title_sys:
                // Asks for the camera permission first; only on success is the scanner opened, and
                // the scanned text is shown as a toast.
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}
                        , new PermissionsActivity.PermissionsCallBack() {
                            @Override
                            public void onSuccess() {
                                ScanQRCodeActivity.StartActivity(getContext()
                                        , new ScanQRCodeActivity.QRCode() {
                                            @Override
                                            public void onQr(String data) {
                                                ToastUtils.showShort(data);
                                            }
                                        });
                            }
                        });
                break;
            case R.id.home_addcar:
                // Posts MainItem(2) to EventBus subscribers instead of opening a screen here.
                EventBus.getDefault().post(new MainItem(2));
                break;
        }
    }

    /**
     * True once the go-to-top button has been animated in; it stops the show and hide animations
     * from restarting on every scroll event.
     */
    public boolean isGoTopAlive;

    /**
     * Runs on every scroll event. While the first item is at the top, it derives a 0–255 alpha
     * from how far that item has scrolled and switches the title bar style; past it, it keeps the
     * opaque style and toggles the go-to-top button. Any exception, such as getChildAt(0)
     * returning null with no child laid out, ends this pass without changes.
     */
    private void onScroll() {
        try {
            //判断RecyclerView有没有滚动，如果recyclerview的item大于0，说明已经滚动了
            if (virtualLayoutManager.findFirstVisibleItemPosition() <= 0) {
                gotop.setVisibility(View.GONE);
                // Scroll fraction of the first child against the value getWidthHeight returns for
                // 440, scaled to 255. If that value is 440 and the top is -220: 220 / 440 * 255 =
                // 127.5, cast to 127, below 150, so white icons over a half-transparent white bar;
                // at -300 the result is 173 and the opaque style is used.
                int position = (int) (new Float(Math.abs(virtualLayoutManager.getChildAt(0).getTop())) /
                        new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(440)) * 255);
                if (position < 150) {
                    setType(1);
                    // setType(1) leaves the background alone, so the fading white is set here
                    // after it.
                    bg.setBackgroundColor(Color.argb(position, 255, 255, 255));
                } else {
                    setType(0);
                }
            } else {
                setType(0);
                // The button animates in once the first visible position passes 1 and out once it
                // drops below 2; the flag makes each animation run only on the change of state.
                if (!isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() > 1) {
                    isGoTopAlive = true;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R
                            .anim.push_bottom_in);
                    gotop.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Made visible when the in animation starts, so the button appears as
                            // it slides in.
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
                    isGoTopAlive = false;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R
                            .anim.push_bottom_out);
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
            }
        } catch (Exception e) {

        }
    }

    /**
     * Type 0 gives an opaque white bar with dark search, scan and member-code icons and text; any
     * other value switches to white icons and text and keeps whatever background the caller sets.
     * Each of search, sys and fkm must hold an ImageView at child 0 and a TextView at child 1, or
     * the casts fail.
     */
    private void setType(int type) {
        if (type == 0) {
            bg.setBackgroundColor(getResources().getColor(R.color.white));
            searchBG.setBackgroundResource(R.drawable.home_corners25_black);
            searchBG.setAlpha(0.5f);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.black_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources()
                    .getColor(R.color.blacke6));
            ((ImageView) sys.getChildAt(0)).setImageResource(R.mipmap.sys_black);
            ((TextView) sys.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_black);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
        } else {
            searchBG.setBackgroundResource(R.drawable.home_corners25);
            searchBG.setAlpha(0.5f);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.home_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ((ImageView) sys.getChildAt(0)).setImageResource(R.mipmap.sys_white);
            ((TextView) sys.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_white);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Guest cart count request; the badge container is hidden when the count is 0 and shown with
     * the count otherwise.
     */
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost
            .Info>() {
        @Override
        public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    /**
     * Same badge handling as the guest request, used when a stored token exists.
     */
    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost
            .Info>() {
        @Override
        public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    public NewPersonDialog newPersonDialog;

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the dialog whenever the fragment pauses so it is not left showing over another
        // screen.
        if (newPersonDialog != null)
            newPersonDialog.dismiss();
    }

    /**
     * Last UserInfo state accepted by onEvent; a value of 8 keeps the popup dialog from showing
     * after the next load.
     */
    private int mState;

    /**
     * POSTING delivers on the poster's thread. Only states 0, 2, 4 and 8 trigger a reload; the
     * event's token is pushed into homeIndex before it runs, and into the logged-in cart request
     * only when that branch is taken.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "首页更新数据" + userInfo.state);
        if (2 == userInfo.state || 4 == userInfo.state ||
                userInfo.state == 0 || 8 == userInfo.state) {
            mState = userInfo.state;
            homeIndex.refreshToken(userInfo.token);
            homeIndex.execute(false, 1);
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.refreshToken(userInfo.token);
                loginCarNumberPost.execute(false);
            }
        }
    }

    /**
     * Only refresh type 0 updates the badge; the -100 passed as type is not read by the count
     * callbacks here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarRefresh refresh) {
        Log.e("更新数据: ", "首页更新购物车数量");
        if (refresh.type == 0) {
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false,-100);
            } else {
                loginCarNumberPost.execute(false,-100);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ", "des");
        // Pairs with the register call in onActivityCreated so the bus stops delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim addCarAnim) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to PermissionGen, which dispatches to methods annotated for
        // the matching request code, such as onLocation for 101.
        PermissionGen.onRequestPermissionsResult(HomeFragmentSingleCommon.this, requestCode, permissions, grantResults);
    }

    /**
     * 定位成功后回调函数
     */
    @PermissionSuccess(requestCode = 101)
    public void onLocation() {
    }

    /**
     * Home page request whose callback rebuilds every section; constructed with the fragment, so
     * it exists before onActivityCreated first calls it.
     */
    private HomeIndex homeIndex = new HomeIndex(new AsyCallBack<HomeInfo>() {


        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, closing whichever refresh indicator pull-to-refresh
            // opened.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        @Override
        public void onSuccess(String toast, int type, HomeInfo homeInfo) throws Exception {
            infos = homeInfo;
            // A code other than 0 only shows the server message and leaves the current sections on
            // screen.
            if (homeInfo.code == 0) {
                currentInfo = homeInfo;
                // Both the DelegateAdapter and the list are cleared so each load starts from an
                // empty section stack instead of appending to the previous one.
                adapter.clear();
                adapters.clear();

                // An empty banner list gets a blank ThemeBean so the banner section always has one
                // item and always sits first.
                if (homeInfo.banners.size() == 0) {
                    ThemeBean themeBean = new ThemeBean();
                    homeInfo.banners.add(themeBean);
                }
                adapters.add(new HomeSingleCommonBanner(getActivity(), homeInfo.banners));
                // The single image section is added only when a theme exists and its file is
                // non-empty.
                if (homeInfo.themeBean != null && !TextUtils.isEmpty(homeInfo.themeBean.file)) {
                    adapters.add(new HomeOneImageAdapter(getActivity(), homeInfo.themeBean));
                }

                if (homeInfo.salesItem != null) {
                    adapters.add(new HomeSingleCommonTabAdapter(getActivity(), homeInfo.salesItem));
                }
                if (homeInfo.salesItem != null && homeInfo.salesItem.hotspotItems.size() != 0) {
                    adapters.add(new HomeSingleCommonHeadlineAdapter(getActivity(), homeInfo.salesItem.hotspotItems));
                }

                if (homeInfo.rushsItem.list.size() != 0) {
                    // The first load creates the adapter; later loads pass the new data through
                    // setRushsItem and add the returned adapter, keeping one instance.
                    adapters.add(limitAdapter == null ? (limitAdapter = new HomeSingleCommonLimitAdapter(getActivity(),
                            homeInfo.rushsItem)) : limitAdapter.setRushsItem(homeInfo.rushsItem));
                }

                if (homeInfo.hotHotItem != null) {
                    adapters.add(new HomeSingleCommonGoodRecommendAdapter(getActivity(), homeInfo.hotHotItem.homeBanenerItems));
                }

                // The class title and the class grid are added together, so the title never
                // appears without its items.
                if (homeInfo.typeAdapterList.size() != 0) {
                    adapters.add(new HomeSingleCommonClassTitleAdapter(getActivity()));
                    adapters.add(new HomeSingleCommonClassAdapter(getActivity(), homeInfo.typeAdapterList));
                }
                if (homeInfo.homeWntjItem != null) {
                    adapters.add(new HomeSingleCommonGuessTitleAdapter(getActivity()));
                }
                if (homeInfo.goodList != null) {
                    adapters.add(new HomeSingleCommonGuessAdapter(getActivity(), homeInfo.goodItems));
                }
                // Installs the sections in the order they were appended above, which is the order
                // they appear on screen.
                adapter.addAdapters(adapters);
                // The first successful load, whatever its type, attaches the adapter. Later
                // loads only notify the already attached adapter.
                if (recyclerview.getAdapter() != adapter) {
                    recyclerview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The popup shows only when the server flags it with "1", the last accepted
                // UserInfo state is not 8, and the dialog is neither showing nor reports having
                // been shown before.
                if (mState != 8 && "1".equals(homeInfo.popup_adv_status)) {
                    if (!newPersonDialog.isShowing() && !newPersonDialog.isNoLoginShown())
                        newPersonDialog.show();
                }
                // Stored so the member-code page can append it to its address on later clicks.
                MyApplication.basePreferences.saveParamter(homeInfo.parameter);
            } else {
                ToastUtils.showShort(homeInfo.message);
            }
        }
    });
    /**
     * Overwritten by every HomeIndex response, whatever its code, before the code is checked.
     */
    private HomeInfo infos = new HomeInfo();
}
