/*
 * Builds and drives a home screen whose sections are delegate adapters stacked in one RecyclerView
 * under a VirtualLayoutManager, rebuilt each time the home request succeeds. onActivityCreated
 * wires the layout manager, shared view pool, pull-to-refresh, scroll listener and promo dialog,
 * then fires the first home request. The home callback rebuilds the section list in a fixed order,
 * may show the promo dialog, and saves the returned parameter, which the member-code page later
 * reads. Scrolling fades the title bar between a translucent white-icon style and a solid white
 * style and slides a back-to-top button in or out. EventBus events for login state and cart
 * changes re-run the home and cart-count requests, choosing the logged-in or guest request by
 * whether a token is stored.
 */
package com.lc.peach.fragment.home_single_fresh;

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
import com.lc.peach.deleadapter.HomeTitleAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeBannerAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeBannerTwoAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeOneImageAdapter;
import com.lc.peach.deleadapter.home_multiple_old.HomeTabAdapter;
import com.lc.peach.deleadapter.home_single_fresh.HomeFreshRushAdapter;
import com.lc.peach.deleadapter.home_single_fresh.HomeGoodsSingleAdapter;
import com.lc.peach.deleadapter.home_single_fresh.HomeHotAdapterDan;
import com.lc.peach.deleadapter.home_single_fresh.HomeTypeAdapterDan;
import com.lc.peach.deleadapter.home_single_fresh.HomeWntjAdapter;
import com.lc.peach.dialog.NewPersonDialog;
import com.lc.peach.entity.HomeInfo;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.UserInfo;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on EventBus from onActivityCreated to onDestroy, so the subscriber methods below only
 * receive events in that window.
 */
public class NewHomeFragmentDan extends AppV4Fragment {
    @BindView(R.id.home_title_sys)
    RelativeLayout sys;
    @BindView(R.id.home_title_search)
    LinearLayout search;
    @BindView(R.id.home_title_bg)
    LinearLayout bg;
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_title_view)
    View view;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    @BindView(R.id.home_title_search_bg)
    LinearLayout searchBG;
    @BindView(R.id.home_bz)
    BezierAnim bz;

    /**
     * Created in onActivityCreated and also queried by onScroll for the first visible position, so
     * scroll handling depends on it being set first.
     */
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * One DelegateAdapter instance lives for the fragment's life; refreshes clear and refill it
     * rather than replacing it.
     */
    private DelegateAdapter adapter;

    /**
     * Shared by the RecyclerView and passed into the tab, rush and type adapters, so nested lists
     * can reuse the same recycled views.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Kept across refreshes: the first response with rush items creates it, and later ones only
     * pass in the new items through setRushsItem.
     */
    private HomeFreshRushAdapter rushAdapter;
    private HomeTabAdapter homeTabAdapter;

    /**
     * Working list of sections for one response; its insertion order is the on-screen order of the
     * sections.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    //获取首页数据
    private HomeInfo infos = new HomeInfo();
    //活动弹窗
    public NewPersonDialog newPersonDialog;
    /**
     * Tracks whether the back-to-top button has been animated in, so each in or out animation runs
     * once per crossing instead of on every scroll callback.
     */
    public boolean isGoTopAlive;
    public HomeInfo currentInfo;

    /**
     * Last accepted UserInfo state; a value of 8 stops the promo dialog from being shown by later
     * home responses.
     */
    private int mState;//判断当前传递状态
    /**
     * Callback for the home request, used for the first load, pull-to-refresh and login-state
     * events alike.
     */
    private HomeIndex homeIndex = new HomeIndex(new AsyCallBack<HomeInfo>() {
        @Override
        public void onSuccess(String toast, int type, HomeInfo info) throws Exception {
            // Stored even when code is non-zero, whereas currentInfo below only ever holds a
            // successful response.
            infos = info;
            if (info.code == 0) {
                currentInfo = info;
                // Both lists are emptied before rebuilding, otherwise each refresh would append a
                // second copy of every section.
                adapter.clear();//清除item
                adapters.clear();//清除Delegate
                // The banner section is always added first, even when the response carries no
                // banners.
                adapters.add(new HomeBannerAdapter(getActivity(), info.banners));
                if (info.themeBean != null && !TextUtils.isEmpty(info.themeBean.file)) {
                    adapters.add(new HomeOneImageAdapter(getActivity(), info.themeBean));
                }
                if (info.salesItem != null) {
                    // The field is assigned inside the add call so the tab adapter stays reachable
                    // after the list is built; infos equals info at this point.
                    adapters.add(homeTabAdapter = new HomeTabAdapter(getActivity(), infos.salesItem, viewPool));
                }
                if (info.rushsItem != null && info.rushsItem.list.size() > 0) {
                    // Example: the first response with three rush items creates the adapter; a
                    // refresh with five items reuses it via setRushsItem, and a refresh with an
                    // empty list leaves the section out while keeping the cached adapter for
                    // later.
                    adapters.add(rushAdapter == null ? rushAdapter = new HomeFreshRushAdapter(getActivity(), info.rushsItem, viewPool) : rushAdapter.setRushsItem(info.rushsItem));
                }
                if (info.homeBannerTwoItem != null) {
                    adapters.add(new HomeBannerTwoAdapter(getActivity(), info.homeBannerTwoItem));
                }
                if (info.hotHotItem != null) {
                    adapters.add(new HomeHotAdapterDan(getActivity(), info.hotHotItem));
                }
                adapters.add(new HomeTitleAdapter(getActivity()));
                // The title section is added unconditionally, so it shows even when none of the
                // type, recommended or goods sections follow.
                if (info.typeAdapterList.size() > 0) {
                    adapters.add(new HomeTypeAdapterDan(getActivity(), info.typeAdapterList, viewPool));
                }
                if (info.homeWntjItem != null) {
                    adapters.add(new HomeWntjAdapter(getActivity(), info.homeWntjItem));
                }
                if (info.goodList != null) {
                    adapters.add(new HomeGoodsSingleAdapter(getActivity(), info.goodList));
                }

                // Sections are handed over in one call after the list is complete, so the
                // DelegateAdapter sees the final order at once.
                adapter.addAdapters(adapters);//添加代理的adapter
                // A callback with type 0, or the first success of any type (the first load may
                // have failed), attaches the adapter to the RecyclerView; later refreshes
                // (execute(false, 1)) only notify a change on the adapter already attached.
                if (type == 0 || recyclerview.getAdapter() != adapter) {
                    recyclerview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                //状态不为8、后台开启弹窗且弹窗未显示时，显示活动弹窗
                if (mState != 8 && "1".equals(info.popup_adv_status) && !newPersonDialog.isShowing() && !newPersonDialog.isNoLoginShown()) {
                    // The dialog is created in onActivityCreated, so a response arriving before
                    // that would fail here; it is shown only when neither it nor its guest variant
                    // is already showing.
                    newPersonDialog.show();
                }
                /*获取paramter保存本地*/
                MyApplication.basePreferences.saveParamter(info.parameter);
            } else {
                // A non-zero code leaves the previous sections on screen and only shows the server
                // message.
                ToastUtils.showShort(info.message);
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, so the pull-to-refresh spinner always stops.
            smartRefreshLayout.finishRefresh();//关闭刷新
            smartRefreshLayout.finishLoadMore();
        }
    });
    /**
     * Guest cart-count request; with a count of 0 the cart badge is hidden, otherwise shown with
     * the number.
     */
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });
    /**
     * Logged-in cart-count request, handled the same way as the guest one so the badge looks
     * identical for both.
     */
    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
            addcar.setVisibility(info.number == 0 ? View.GONE : View.VISIBLE);
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy; events posted before this point are not
        // received.
        EventBus.getDefault().register(this);
        // Pads the title view by the status-bar height so the title is not drawn under it.
        ConverUtils.setStatusBarHeight(view, PropertyUtils.getNoticeHeight(getContext()));
        //创建VirtualLayoutManager对象
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        //设置RecyclerView的LayoutManager
        recyclerview.setLayoutManager(virtualLayoutManager);
        //设置回收复用池大小，（如果一个布局中某种类型的布局很多，需要设置一下回收池大小，防止来回滚动的时候重新créateview与bindview，增加这个布局的复用性）
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Keeps up to ten recycled views of view type 0; other view types keep the pool's default
        // limit.
        viewPool.setMaxRecycledViews(0, 10);

        //设置适配器
        adapter = new DelegateAdapter(virtualLayoutManager);

        // Load-more is turned off; if it fires anyway, the listener below just closes both
        // indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-runs the home request and the cart count; the stored token
                // decides which cart request is used.
                homeIndex.execute(false, 1);
                /*根据是否登录请求不同的个数*/
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    noLoginCarNumberPost.execute(false);
                } else {
                    loginCarNumberPost.execute(false);
                }
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so older devices fall back to
        // the RecyclerView scroll listener; both routes call the same onScroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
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
        // The dialog's get action needs a login: LoginActivity runs the callback once logged in,
        // which then opens NewBagActivity.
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

        ChangeUtils.setViewColor(addcarNumber);
        // First home request; its callback attaches the delegate adapter if it reports type 0.
        homeIndex.execute();
    }

    /**
     * ButterKnife routes taps on the five bound title and overlay views to this one handler by
     * view id.
     */
    @OnClick({R.id.home_title_sys, R.id.home_title_fkm, R.id.home_title_search, R.id.home_addcar, R.id.home_recycler_gotop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_addcar://购物车
                // Tapping the cart badge posts MainItem(2) instead of opening a screen here;
                // whichever subscriber handles MainItem acts on it.
                EventBus.getDefault().post(new MainItem(2));
                break;
            case R.id.home_recycler_gotop:
                // Smooth-scrolls to the first item; onScroll then hides the button and restores
                // the title colours as the top is reached.
                recyclerview.smoothScrollToPosition(0);
                break;
            case R.id.home_title_fkm:
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // The member-code page URL takes its parameter from preferences, saved by
                        // the last successful home response; before any such response it carries
                        // whatever value is stored there.
                        getActivity().startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("goods_name", "会员码")
                                .putExtra("file", "https://app.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter())
                                .putExtra("type", "1"));
                    }
                }, 200);
                break;
            case R.id.home_title_sys:
                // Scanning needs the camera permission; the scanner opens only after it is
                // granted, and the scanned content is shown as a toast.
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String content) {
                                ToastUtils.showShort(content);
                            }
                        });
                    }
                });
                break;
            case R.id.home_title_search://搜索
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            default:
                break;
        }
    }

    /**
     * Called on every scroll change. Past the first item it forces the solid title and shows or
     * hides the back-to-top button; on the first item it fades the title bar by how far the first
     * child has moved up.
     */
    private void onScroll() {
        try {
            // Position 1 already counts as scrolled past the top, but the button appears only from
            // position 2, so it stays hidden while the second item is first.
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 0) {
                setType(0);
                if (!isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() > 1) {
                    isGoTopAlive = true;
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
                    gotop.startAnimation(animation);
                    animation.start();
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
                } else if (isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() < 2) {
                    // Hides the button once position 1 is first again; with the position at 0 it
                    // is hidden directly in the else branch without animation.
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
                // Alpha is the first child's offset as a share of the scaled 440 height, times
                // 255. If getWidthHeight(440) returns 440 and getTop() is -220, the result is 127,
                // under 150, so the bar stays translucent white; at -300 it is 173, so the solid
                // style is used.
                gotop.setVisibility(View.GONE);
                Float fl = new Float(Math.abs(virtualLayoutManager.getChildAt(0).getTop())) / new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(440)) * (float) (255);
                int test = (int) fl.floatValue();
                // At 150 or more the fade stops and the solid white style takes over, so the bar
                // never reaches full opacity while fading.
                if (test < 150) {
                    setType(1);
                    bg.setBackgroundColor(Color.argb(test, 255, 255, 255));
                } else {
                    setType(0);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Switches the title bar between two styles: 0 is a white background with dark icons and text,
     * and any other value gives white icons and text over a background the caller sets.
     */
    private void setType(int i) {
        // The title children are cast by position: child 0 must be an ImageView and child 1 a
        // TextView in each of search, sys and fkm, or these casts throw.
        if (i == 0) {
            bg.setBackgroundColor(getResources().getColor(R.color.white));
            searchBG.setBackgroundResource(R.drawable.home_corners25_black);
            searchBG.setAlpha(0.5f);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.black_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.blacke6));
            ((ImageView) sys.getChildAt(0)).setImageResource(R.mipmap.sys_black);
            ((TextView) sys.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_black);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
        } else {
            // This branch leaves the bar background alone so the argb alpha set by onScroll is not
            // overwritten.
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

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the promo dialog when the fragment pauses so it does not stay on screen over
        // another page.
        if (newPersonDialog != null) {
            newPersonDialog.dismiss();
        }
    }

    /**
     * Delivered on the posting thread, so the requests below start from whichever thread posted
     * the UserInfo.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo info) {
        Log.e("更新数据: ", "首页更新数据" + info.state);
        // Only states 0, 2, 4 and 8 trigger a reload; the state is stored first so the home
        // callback can check it for 8.
        if (2 == info.state || 4 == info.state || info.state == 0 ||
                8 == info.state) {
            mState = info.state;
            // The new token is pushed into the reusable request objects before they run, so the
            // reload uses the current login.
            homeIndex.refreshToken(info.token);
            homeIndex.execute(false, 1);
            /*根据是否登录请求不同的个数*/
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                // The guest request gets no token, so only the logged-in request is refreshed
                // here.
                loginCarNumberPost.refreshToken(info.token);
                loginCarNumberPost.execute(false);
            }
        }
    }

    /**
     * Subscribed for AddCarAnim events; its body is empty, so receiving one changes nothing on
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim addCarAnim){

    }

    /**
     * Only CarRefresh events with type 0 reload the badge count; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarRefresh refresh) {
        Log.e("更新数据: ", "首页更新购物车数量");
        if(refresh.type == 0){
            /*根据是否登录请求不同的个数*/
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                // Both cart requests here pass -100 as the second argument, unlike the
                // one-argument calls used on refresh and login events.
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
        // Unregistering here matches the register in onActivityCreated, so EventBus stops
        // delivering to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
