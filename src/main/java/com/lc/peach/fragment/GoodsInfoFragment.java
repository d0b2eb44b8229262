/*
 * Shows a goods detail page as a column of vlayout sub-adapters in one RecyclerView, rebuilt
 * whenever a GoodDetailInfo event arrives, and fetches delivery instructions for the goods into a
 * DistributionDialog. onActivityCreated wires the layout manager, pool, adapter and scroll
 * forwarding, then either asks for location permission or posts the delivery request right away. A
 * ScrollProgress event with progress 2 reuses the cached dialog or starts a fetch, first getting a
 * one-shot AMap fix when any stored coordinate or region is empty. Location results are saved to
 * MyApplication.basePreferences before getListData reads them back, so the fix must land before
 * the request.
 */
package com.lc.peach.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.SelfLiftingActivity;
import com.lc.peach.conn.DistributionInstructionsPost;
import com.lc.peach.deleadapter.CollageBroView;
import com.lc.peach.deleadapter.CollageRuleView;
import com.lc.peach.deleadapter.CutRuleView;
import com.lc.peach.deleadapter.GoodAttrView;
import com.lc.peach.deleadapter.GoodBannerView;
import com.lc.peach.deleadapter.GoodCouponView;
import com.lc.peach.deleadapter.GoodDistributionView;
import com.lc.peach.deleadapter.GoodEndorsementView;
import com.lc.peach.deleadapter.GoodEvaluateView;
import com.lc.peach.deleadapter.GoodParameterView;
import com.lc.peach.deleadapter.GoodPromotionView;
import com.lc.peach.deleadapter.GoodRecommendView;
import com.lc.peach.deleadapter.GoodShopView;
import com.lc.peach.deleadapter.GoodTabView;
import com.lc.peach.deleadapter.GoodTitleView;
import com.lc.peach.deleadapter.GoodsWebView;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.dialog.DistributionDialog;
import com.lc.peach.dialog.ServiceTagDialog;
import com.lc.peach.entity.GoodDistributiorInfo;
import com.lc.peach.eventbus.ScrollProgress;
import com.lc.peach.eventbus.TagClickEvent;
import com.lc.peach.recycler.item.DistributionInsInfo;
import com.lc.peach.recycler.item.GoodDetailInfo;
import com.lc.peach.recycler.item.GoodTitleItem;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be attached to a GoodDeatilsActivity, and its EventBus subscriptions live from onCreateView
 * until onDestroy.
 */
public class GoodsInfoFragment extends AppV4Fragment implements AMapLocationListener {
    @BindView(R.id.good_details_rec)
    RecyclerView mRecyclerview;
    public GoodDeatilsActivity activity;
    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter delegateAdapter;
    /**
     * Order in this list is the order sections appear on screen; onData clears and refills it, and
     * onGoodDistribute checks membership in it.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();//所有的Adapter对象
    private GoodBannerView bannerView;
    public GoodDetailInfo info;
    private AppV4Fragment nowFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private List<AppV4Fragment> fragmentList = new ArrayList<>();
    private int nowIndex = 0;
    public GoodsWebView goodsWebView;
    private GoodRecommendView goodRecommendView;
    public GoodsInfoWebFragment goodsInfoWebFragment;
    public DistributionDialog distributionDialog;
    private GoodTitleItem titleItem;
    /**
     * Request fields are filled by getListData or onEvent before execute; on success the resulting
     * dialog is kept in distributionDialog, so later progress-2 events show it again instead of
     * fetching.
     */
    public DistributionInstructionsPost distributionInstructionsPost = new DistributionInstructionsPost(new AsyCallBack<DistributionInsInfo>() {
        @Override
        public void onSuccess(String toast, int type, DistributionInsInfo info) throws Exception {
            // Passes the titleItem captured by the latest progress-2 event, which is still null if
            // the request came from onActivityCreated before any such event.
            distributionDialog = new DistributionDialog(getContext(), info, titleItem) {
                @Override
                public void onSelfLifting() {
                    // Here info is the callback's DistributionInsInfo, which shadows the
                    // fragment's GoodDetailInfo field, and it is handed to SelfLiftingActivity
                    // under the key "info".
                    getContext().startActivity(new Intent(getContext(), SelfLiftingActivity.class)
                            .putExtra("info", info));
                }

                @Override
                public void onAllMail() {

                }

                @Override
                public void onComplete() {

                }
            };
            distributionDialog.show();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // distributionDialog stays null on failure, so the next progress-2 event tries the
            // request again.
            ToastUtils.showShort(toast);
        }
    });

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(virtualLayoutManager);
        //设置回收复用池大小，（如果一个屏幕内同类型的布局搞过5个，则需要设置给个合适的数字，保证满屏幕滑动不卡顿）
        viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerview.setRecycledViewPool(viewPool);
        // Only view type 0 gets room for 10 recycled views; other types keep the pool's default
        // limit of 5.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerview.setAdapter(delegateAdapter);
        // Starts empty so that onData alone decides which sections are shown.
        adapters.clear();
        // Both branches post the VirtualLayoutManager itself on every scroll, so subscribers read
        // the scroll position from it; API 23+ uses the View-level listener, older versions the
        // RecyclerView one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置OnScrollChangeListener回调（在View滚动变化时调用）
            mRecyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    EventBus.getDefault().post(virtualLayoutManager);
                }
            });
        } else {
            //监听RecyclerView的滚动
            mRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    EventBus.getDefault().post(virtualLayoutManager);
                }
            });
        }
        // The web fragment is only made current here, not added to a container; switchFragment
        // adds it into R.id.fl_content the first time it is switched to.
        goodsInfoWebFragment = new GoodsInfoWebFragment();
        fragmentList.add(goodsInfoWebFragment);
        nowFragment = goodsInfoWebFragment;
        fragmentManager = getChildFragmentManager();
        // Created once and reused across onData rebuilds, so onGoodDistribute always updates the
        // same instance that may sit in adapters.
        goodRecommendView = new GoodRecommendView(getActivity());
        // With the agreement accepted and fine location missing, a dialog leads to a permission
        // request with code 100, whose grant reaches onLoacation, then startLocation,
        // onLocationChanged and finally getListData; with the permission already granted nothing
        // is requested here, and without the agreement the request goes out at once with whatever
        // location is stored.
        if (MyApplication.basePreferences.readIsAgreement()) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                new AffirmLeftConfirmDialog(getActivity(), getResources().getString(R.string.ts), "需要获取位置权限，以方便您我们提供您附近的数据", getResources().getString(R.string.confirm)) {
                    @Override
                    public void onAffirm() {
                        try {
                            Thread.sleep(500);
                            PermissionGen.with(GoodsInfoFragment.this)
                                    .addRequestCode(100)
                                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.FOREGROUND_SERVICE)
                                    .request();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.show();
            }
        } else getListData(true, 0);
    }

    /**
     * Requires info and info.goodTitleItem to be set, and overwrites the store id, goods id and
     * price that onEvent may have copied from a title item; showpDialog and type go straight to
     * execute.
     */
    private void getListData(boolean showpDialog, int type) {
        distributionInstructionsPost.store_id = info.store_id;
        distributionInstructionsPost.goods_id = info.goods_id;
        distributionInstructionsPost.lat = MyApplication.basePreferences.readLat();
        distributionInstructionsPost.lng = MyApplication.basePreferences.readLng();
        distributionInstructionsPost.city = MyApplication.basePreferences.readCity();
        distributionInstructionsPost.province = MyApplication.basePreferences.readProvince();
        distributionInstructionsPost.area = MyApplication.basePreferences.readDistrict();
        distributionInstructionsPost.goods_price = info.goodTitleItem.shop_price;
        distributionInstructionsPost.execute(showpDialog, type);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the playing Jzvd video while the fragment is not in front.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(AppV4Fragment nowFragment, AppV4Fragment fragmentoMove) {
        if (this.nowFragment != fragmentoMove) {
            //如果没有添加则先添加
            fragmentTransaction = fragmentManager.beginTransaction();
            if (!fragmentoMove.isAdded()) {
                // The web fragment is added without arguments; any other target gets info.attr
                // under "str", the key GoodsInfoWebFragment reads as its URL.
                if (fragmentoMove.equals(goodsInfoWebFragment)) {
                    fragmentTransaction
                            .hide(nowFragment)
                            .add(R.id.fl_content, fragmentoMove)
                            .commitAllowingStateLoss();
                } else {
                    Bundle data = new Bundle(); //数据
                    data.putString("str", info.attr); //保存数据主要用于再次创建时的数据恢复
                    // Set before the add so the fragment finds them when it is created.
                    fragmentoMove.setArguments(data);
                    fragmentTransaction
                            .hide(nowFragment)
                            .add(R.id.fl_content, fragmentoMove)
                            .commitAllowingStateLoss();
                }
            } else {
                // An already added fragment is only shown again, keeping its view and state;
                // commitAllowingStateLoss avoids an exception after onSaveInstanceState, at the
                // cost of the change being lost if state is restored.
                fragmentTransaction
                        .hide(nowFragment)
                        .show(fragmentoMove)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_info;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollProgress scrollProgress) {
        // Every progress value other than 2 is ignored.
        if (scrollProgress.progress == 2) {
            titleItem = scrollProgress.titleItem;
            // Once a dialog exists it is reused as is, so location or price changes after the
            // first successful fetch do not reach it.
            if (distributionDialog == null) {
                distributionInstructionsPost.store_id = scrollProgress.titleItem.store_id;
                distributionInstructionsPost.goods_id = scrollProgress.titleItem.good_id;
                distributionInstructionsPost.goods_price = scrollProgress.titleItem.shop_price;
                // If any of the five stored values is empty the fix comes first and
                // onLocationChanged sends the request; getListData then replaces the ids and price
                // set just above with those from info.
                if (TextUtils.isEmpty(MyApplication.basePreferences.readLat())
                        || TextUtils.isEmpty(MyApplication.basePreferences.readLng())
                        || TextUtils.isEmpty(MyApplication.basePreferences.readProvince())
                        || TextUtils.isEmpty(MyApplication.basePreferences.readCity())
                        || TextUtils.isEmpty(MyApplication.basePreferences.readDistrict())) {
                    startLocation();
                } else getListData(true, 0);
            } else distributionDialog.show();
        }
    }

    @Subscribe
    public void onTagClick(TagClickEvent tagClickEvent) {
        // Needs info set by onData first.
        new ServiceTagDialog(getActivity(), info.tagEntityList).show();
    }

    @Subscribe
    public void onGoodDistribute(GoodDistributiorInfo goodDistributiorInfo) {
        if (adapters.contains(goodRecommendView)) {
            goodRecommendView.setInfo(goodDistributiorInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(GoodDetailInfo info) {
        // Data for another goods id is dropped once info is set, so the fragment stays bound to
        // the first goods it receives; a repeat for the same id rebuilds every section.
        if (this.info == null || this.info.goods_id.equals(info.goods_id)) {
            this.info = info;
            adapters.clear();
            delegateAdapter.clear();

            if (this.info.advertItem != null)
                adapters.add(bannerView = new GoodBannerView(getActivity(), info.advertItem));
            // Logged out, the recommend section shows when is_distribution is "1"; logged in, the
            // distribution id must also be "0"; both paths read info.distributionItem, which must
            // be non-null here.
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                if (this.info.distributionItem.goodTitleItem.is_distribution.equals("1")) {
                    adapters.add(goodRecommendView);
                }
            } else {
                if (MyApplication.basePreferences.getDistributionId().equals("0")) {
                    if (this.info.distributionItem.goodTitleItem.is_distribution.equals("1")) {
                        adapters.add(goodRecommendView);
                    }
                }
            }
            if (this.info.goodTitleItem != null)
                adapters.add(new GoodTitleView(getActivity(), info.goodTitleItem));
            // The endorsement section needs both is_distribution and distribution_is_open equal to
            // "1".
            if (this.info.goodEndormengItem != null)
                if (this.info.goodEndormengItem.is_distribution.equals("1"))
                    if (this.info.goodEndormengItem.distribution_is_open.equals("1"))
                        adapters.add(new GoodEndorsementView(getActivity(), info.goodEndormengItem));
            Log.e("", "");
            if (this.info.goodCouponItem != null)
                if (MyApplication.swichInfo.is_coupon.equals("1"))
                    adapters.add(new GoodCouponView(getActivity(), info.goodCouponItem));
            if (this.info.goodPromotionItem != null)
                adapters.add(new GoodPromotionView(getActivity(), info.goodPromotionItem));
            if (this.info.distributionItem != null)
                adapters.add(new GoodDistributionView(getActivity(), info.distributionItem, this.info));
            // info.attrs must be non-null; an empty list adds no attribute section.
            if (this.info.attrs.size() > 0)
                adapters.add(new GoodAttrView(getActivity()));
            if (this.info.goodParameterItem != null)
                adapters.add(new GoodParameterView(getActivity(), info.goodParameterItem));
            // A collage item adds two sections, its broadcast and then its rules.
            if (this.info.collageBroItem != null) {
                adapters.add(new CollageBroView(getActivity(), info.collageBroItem));
                adapters.add(new CollageRuleView(getActivity()));
            }
            // goodTitleItem is read here without the null check used above.
            if (this.info.goodTitleItem.is_bargain)
                adapters.add(new CutRuleView(getActivity()));
            if (this.info.goodEvaluateItem != null)
                adapters.add(new GoodEvaluateView(getActivity(), info.goodEvaluateItem));
            if (this.info.shopItem != null)
                adapters.add(new GoodShopView(getActivity(), info.shopItem));
            if (this.info.goodTabItem != null)
                adapters.add(new GoodTabView(getActivity(), info.goodTabItem));
            // The intro web section is always added and always last; it is also kept in
            // goodsWebView.
            adapters.add(goodsWebView = new GoodsWebView(getActivity(), info.Goods_introduce));
            // For example, with only a banner, a title, a distribution item and an empty attrs
            // list, the adapter holds banner, title, distribution and web sections, in that order.
            delegateAdapter.addAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 0 moves child 1 from 83 scaled units down to its rest place and child 0 from rest to 83
     * units up, over 300 ms; any other type plays the reverse. At the end it toggles the
     * visibility of the two children of activity.mNormalGoodDetailAnim, which only matches
     * viewGroup if the caller passes that group.
     */
    public void setAni(ViewGroup viewGroup, int type) {
        if (type == 0) {
            ObjectAnimator animator1;
            ObjectAnimator animator2;
            animator1 = ObjectAnimator.ofFloat(viewGroup.getChildAt(1), "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(83), ScaleScreenHelperFactory.getInstance().getWidthHeight(0));
            animator2 = ObjectAnimator.ofFloat(viewGroup.getChildAt(0), "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(0), ScaleScreenHelperFactory.getInstance().getWidthHeight(-83));
            AnimatorSet animatorSet1 = new AnimatorSet();//组合动画
            animatorSet1.playTogether(animator1, animator2); //设置动画
            animatorSet1.setDuration(300);//设置动画时间
            animatorSet1.start();//启动
            // Adding the listener right after start still catches the end, since the set finishes
            // on later animation frames.
            animatorSet1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    activity.mNormalGoodDetailAnim.getChildAt(0).setVisibility(View.GONE);
                    activity.mNormalGoodDetailAnim.getChildAt(1).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

        } else {
            ObjectAnimator animator1;
            ObjectAnimator animator2;
            animator1 = ObjectAnimator.ofFloat(viewGroup.getChildAt(1), "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(0), ScaleScreenHelperFactory.getInstance().getWidthHeight(83));
            animator2 = ObjectAnimator.ofFloat(viewGroup.getChildAt(0), "translationY", -ScaleScreenHelperFactory.getInstance().getWidthHeight(83), ScaleScreenHelperFactory.getInstance().getWidthHeight(0));
            AnimatorSet animatorSet1 = new AnimatorSet();//组合动画
            animatorSet1.playTogether(animator1, animator2); //设置动画
            animatorSet1.setDuration(300);//设置动画时间
            animatorSet1.start();//启动
            // Ends by hiding child 1 and showing child 0, the reverse of the type 0 branch.
            animatorSet1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    activity.mNormalGoodDetailAnim.getChildAt(1).setVisibility(View.GONE);
                    activity.mNormalGoodDetailAnim.getChildAt(0).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Videos are released before the fragment is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulling the client makes a later startLocation build a new one.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        activity = (GoodDeatilsActivity) context;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen routes a grant for request code 100 to onLoacation.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onLoacation() {
        startLocation();
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * The client and options are created once and reused. If the client constructor throws,
     * nothing is started and the next call tries again.
     */
    private void startLocation() {
        if (null == mlocationClient) {
            try {
                mlocationClient = new AMapLocationClient(getContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (null == mLocationOption) mLocationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            if (location.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                int type = location.getLocationType();
                MyApplication.basePreferences.saveLat(String.valueOf(location.getLatitude()));
                MyApplication.basePreferences.saveLng(String.valueOf(location.getLongitude()));
                MyApplication.basePreferences.saveCountry(location.getCountry());
                MyApplication.basePreferences.saveProvince(location.getProvince());
                MyApplication.basePreferences.saveCity(location.getCity());
                MyApplication.basePreferences.saveDistrict(location.getDistrict());
                getListData(true, 0);
            } else {
                //定位失败，loction.getErrorCode()来获取错误代码
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                // The request still goes out after a failed fix, using whatever location was
                // stored before, which may be empty.
                getListData(true, 0);
            }
        }
    }
}
