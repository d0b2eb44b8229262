/*
 * Builds and drives the single-clothing home screen: a pull-to-refresh list of sections, a title
 * bar that changes colour on scroll, a go-to-top button and a cart-count badge. onActivityCreated
 * wires the RecyclerView to a VirtualLayoutManager and one DelegateAdapter, registers for
 * EventBus, and starts the first HomeIndex request. Each successful response rebuilds the shared
 * adapters list, from the banner through the guess section, and hands it to the DelegateAdapter.
 * Pull-to-refresh and UserInfo events repeat that request and also refresh the cart count, through
 * the logged-in or guest post depending on whether a token is stored. Scroll events feed onScroll,
 * which picks the title style through setType and fades or slides the go-to-top button.
 */
package com.lc.peach.fragment.home_single_clothing;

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
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingBanner;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingClassAdapter;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingClassTitle;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingGoodRecommendTitle;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingGuessAdapter;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingGuessTitle;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingHeadlineAdapter;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingLimitAdapter;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingRecommendAdapter;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingSeasonAdapter;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingSeasonTitle;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingTabAdapter;
import com.lc.peach.deleadapter.home_single_clothing.HomeSingleClothingThreeAdapter;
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
 * Must stay registered with EventBus from onActivityCreated until onDestroy, so that login-state
 * and cart events reach the subscriber methods at the bottom.
 */
public class HomeClothingFragment extends AppV4Fragment {

    /**
     * setType casts child 0 of search, sys and fkm to ImageView and child 1 to TextView, so those
     * layouts must keep an icon first and a label second.
     */
    @BindView(R.id.home_title_search)
    LinearLayout search;
    @BindView(R.id.home_title_sys)
    RelativeLayout sys;
    @BindView(R.id.home_title_view)
    View view;
    @BindView(R.id.home_title_bg)
    LinearLayout bg;
    @BindView(R.id.home_recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_title_search_bg)
    LinearLayout searchBG;
    @BindView(R.id.home_bz)
    BezierAnim bz;
    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;
    /**
     * State from the last UserInfo event that triggered a reload, 0 until one arrives; onSuccess
     * reads it to suppress the new-person dialog when it is 8.
     */
    private int mState;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    /**
     * Section adapters for the current response; emptied and refilled on every successful load,
     * then passed to the DelegateAdapter in this order.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * The second argument given to execute comes back as type: 0 for the first load from
     * onActivityCreated, 1 for pull-to-refresh and UserInfo reloads.
     */
    private HomeIndex homeIndex = new HomeIndex(new AsyCallBack<HomeInfo>() {


        @Override
        public void onSuccess(String toast, int type, HomeInfo currentInfo) throws Exception {
            // infos takes every response, while currentInfo only takes responses whose code is 0.
            infos = currentInfo;
            if (currentInfo.code == 0) {
                HomeClothingFragment.this.currentInfo = currentInfo;
                // Both the DelegateAdapter and the list are cleared before refilling; otherwise
                // each refresh would append a second copy of every section.
                adapter.clear();
                adapters.clear();
                adapters.add(new HomeSingleClothingBanner(getActivity(), currentInfo.banners));
                if (currentInfo.salesItem != null) {
                    adapters.add(new HomeSingleClothingTabAdapter(getActivity(), currentInfo.salesItem));
                }
                // The salesItem null check short-circuits before hotspotItems is read; when
                // salesItem is present, hotspotItems itself must not be null.
                if (currentInfo.salesItem != null && currentInfo.salesItem.hotspotItems.size() != 0) {
                    adapters.add(new HomeSingleClothingHeadlineAdapter(getActivity(), currentInfo.salesItem.hotspotItems));
                }
                // The limit adapter is created once and then fed new rush data on later loads
                // instead of being rebuilt; whatever setRushsItem returns is what gets added. This
                // section is added even when rushsItem is null.
                if (limitAdapter != null) {
                    adapters.add(limitAdapter.setRushsItem(currentInfo.rushsItem));
                } else {
                    adapters.add(limitAdapter = new HomeSingleClothingLimitAdapter(getActivity(), currentInfo.rushsItem));
                }
                // The three-column section needs all three lists; if any one is null, the whole
                // section is left out.
                if (currentInfo.word_list != null && currentInfo.new_list != null && currentInfo.big_list != null) {
                    adapters.add(new HomeSingleClothingThreeAdapter(getActivity(), currentInfo.new_list, currentInfo.big_list, currentInfo.word_list));
                }
                if (currentInfo.season_cate != null) {
                    adapters.add(new HomeSingleClothingSeasonTitle(getActivity()));
                    adapters.add(new HomeSingleClothingSeasonAdapter(getActivity(), currentInfo.season_cate));
                }
                if (currentInfo.hotHotItem != null) {
                    adapters.add(new HomeSingleClothingGoodRecommendTitle(getActivity()));
                    adapters.add(new HomeSingleClothingRecommendAdapter(getActivity(), currentInfo.hotHotItem));
                }
                // typeAdapterList is read without a null check, so every code-0 response must
                // carry it.
                if (currentInfo.typeAdapterList.size() != 0) {
                    adapters.add(new HomeSingleClothingClassTitle(getActivity()));
                    adapters.add(new HomeSingleClothingClassAdapter(getActivity(), currentInfo.typeAdapterList));
                }
                // The guess title depends on homeWntjItem, while the grid below is gated on
                // goodList and given goodItems, so each can appear without the other.
                if (currentInfo.homeWntjItem != null) {
                    adapters.add(new HomeSingleClothingGuessTitle(getActivity()));
                }
                if (currentInfo.goodList != null) {
                    adapters.add(new HomeSingleClothingGuessAdapter(getActivity(), currentInfo.goodItems));
                }
                adapter.addAdapters(adapters);
                // On the first load the adapter is attached again now that it holds sections; on a
                // refresh it is already attached, so a change notification is enough.
                if (type == 0) {
                    recyclerview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                // The new-person dialog appears only when the last event state is not 8, the
                // response sets popup_adv_status to "1", and the dialog is neither showing nor
                // flagged by isNoLoginShown.
                if (mState != 8) {
                    if ("1".equals(currentInfo.popup_adv_status)) {
                        if (!newPersonDialog.isShowing() && !newPersonDialog.isNoLoginShown()) {
                            newPersonDialog.show();
                        }
                    }
                }
                //保存code等信息
                MyApplication.basePreferences.saveParamter(currentInfo.parameter);
            } else {
                // On a non-zero code the server message is shown and the sections already on
                // screen are left as they were.
                ToastUtils.showShort(currentInfo.message);
            }

        }

        @Override
        public void onEnd(String str, int type) throws Exception {
            // Both indicators are closed once the request ends, so a pull-to-refresh spinner does
            // not stay on screen.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

        }
    });

    private HomeSingleClothingLimitAdapter limitAdapter;
    private HomeInfo infos = new HomeInfo();

    public HomeInfo currentInfo;
    /**
     * The guest and logged-in cart-count requests share the same handling: a count of 0 hides the
     * cart button, and any other count shows it with the number written into the badge.
     */
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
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
    public NewPersonDialog newPersonDialog;

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_single_clothing;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registering for events comes first so that UserInfo or CarRefresh posts made while the
        // first load is in flight are not missed.
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        ConverUtils.setStatusBarHeight(view, PropertyUtils.getNoticeHeight(getContext()));
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        // DelegateAdapter is built on the layout manager that was just set, and attached at once
        // so the list has an adapter before any data arrives.
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);
        adapters.clear();
        // Load-more stays disabled; if it fires anyway, onLoadMore only closes the indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the home data with type 1 and picks the cart-count request by
                // whether a token is stored.
                homeIndex.execute(false, 1);
                //没有登录
                if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                    noLoginCarNumberPost.execute(false);
                } else {
                    loginCarNumberPost.execute(false);
                }

            }
        });
        // From API 23, View.OnScrollChangeListener is available; older devices fall back to
        // RecyclerView's scroll listener. Both paths call onScroll, so the title and button logic
        // lives in one place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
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
        // The dialog's get action goes through the login check and opens the new-bag screen only
        // from the login callback, so guests log in first.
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
        // The section request parameter is set before the first execute, which passes 0 as the
        // type so onSuccess attaches the adapter.
        ChangeUtils.setViewColor(addcarNumber);
        homeIndex.pattern = "2";
        homeIndex.execute(true, 0);
    }

    @OnClick({R.id.home_recycler_gotop, R.id.home_title_fkm, R.id.home_title_sys, R.id.home_addcar, R.id.home_title_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_addcar:
                // The cart button does not open a screen itself; it posts MainItem(2) for the host
                // to handle.
                EventBus.getDefault().post(new MainItem(2));
                break;
            case R.id.home_recycler_gotop:
                recyclerview.smoothScrollToPosition(0);
                break;
            case R.id.home_title_fkm:
                // The member-code page needs a login, and its address carries the parameter stored
                // by the last successful home load, so it depends on that load having run.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        getActivity().startActivity(new Intent(getContext(), WebActivity.class).putExtra("goods_name", "会员码").putExtra("file", "https://shop.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter()).putExtra("type", "1"));
                    }
                }, 200);
                break;
            case R.id.home_title_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            case R.id.home_title_sys:
                // Scanning first asks for the camera permission; the decoded text is only shown as
                // a toast.
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String qr) {
                                ToastUtils.showShort(qr);

                            }
                        });
                    }
                });
                break;
        }
    }

    /*
     ** 是否在执行一次显示动画
     */
    public boolean isGoTopAlive;

    /*
     **监听滚动，修改背景色的Alpha
     */
    private void onScroll() {
        // Any exception is swallowed, including the NullPointerException from getChildAt(0) when
        // the list has no children yet.
        try {
            // Past the first item the title bar turns solid. The isGoTopAlive flag makes each show
            // or hide animation start once rather than on every scroll event. For example,
            // scrolling to position 3 with the flag false slides the button in, and coming back to
            // position 1 with the flag true slides it out.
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
                            // Visibility changes when the animation starts, so the button is
                            // visible while it slides in and gone as the slide-out begins.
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
                // While the first item is on screen, the bar's alpha grows with how far it has
                // scrolled: |top| divided by the scaled value of 440, times 255. If that scaled
                // value is 440 px and top is -220, alpha is 0.5 × 255 = 127, so the bar is
                // translucent white with light icons; at top -300, alpha is 173 and the solid
                // style is used. new Float forces floating-point division.
                gotop.setVisibility(View.GONE);
                int alpha = (int) (Math.abs(virtualLayoutManager.getChildAt(0).getTop()) / new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(440)) * 255);
                if (alpha < 150) {
                    setType(1);
                    bg.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    view.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                } else {
                    setType(0);
                }
            }
        } catch (Exception e) {
        }
    }

    /*
     ** 切换控件颜色
     */
    private void setType(int type) {
        if (type == 0) {
            bg.setBackgroundColor(getResources().getColor(R.color.white));
            view.setBackgroundColor(getResources().getColor(R.color.white));
            searchBG.setBackgroundResource(R.drawable.home_corners25_black);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.black_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.blacke6));
            ((ImageView) sys.getChildAt(0)).setImageResource(R.mipmap.sys_black);
            ((TextView) sys.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_black);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
        } else {
            searchBG.setBackgroundResource(R.drawable.home_corners25);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.black_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.blacke6));
            ((ImageView) sys.getChildAt(0)).setImageResource(R.mipmap.sys_white);
            ((TextView) sys.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_white);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before onActivityCreated has created the dialog;
        // dismissing it here keeps it from outliving the visible screen.
        if (newPersonDialog != null) {
            newPersonDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ", "des");
        // Pairs with the register call in onActivityCreated; without it, the fragment would keep
        // receiving events after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivery runs this on the poster's thread, and the requests are started from there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "首页更新数据" + userInfo.state);
        // Only states 0, 2, 4 and 8 trigger a reload. mState is stored before the request starts,
        // so onSuccess checks the new state when deciding on the dialog.
        if (2 == userInfo.state || 4 == userInfo.state || userInfo.state == 0 || 8 == userInfo.state) {
            mState = userInfo.state;
            // The event's token is pushed into the request objects before they run, so the reload
            // uses the new session rather than the one they were built with.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim addCarAnim) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarRefresh carRefresh) {
        Log.e("更新数据: ", "首页更新购物车数量");
        // Only type 0 refreshes the badge. The -100 passed as type is not read by either count
        // callback.
        if (carRefresh.type == 0) {
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false, -100);
            } else {
                loginCarNumberPost.execute(false, -100);
            }
        }
    }
}
