/*
 * Shows a list of nearby shops in one RecyclerView made of stacked vlayout sections: banner, color
 * title, category tab, shop list and a blank filler. The sections are filled from a single shared
 * NearByShopListPost request. Refresh, load-more, drawer filters, EventBus tab and city events,
 * and location updates each set fields on that request and then execute it. Its callback replaces
 * the sections on type 0 and appends shops on type 1. A one-shot AMap location fix, requested once
 * the user has accepted the agreement and granted permission, stores coordinates and region in
 * preferences, which each reload reads. The EventBus registration in onActivityCreated is paired
 * with unregister in onDestroy.
 */
package com.lc.peach.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.ScanQRCodeActivity;
import com.lc.peach.activity.SearchNearbyActivity;
import com.lc.peach.conn.GoodsTypeGet;
import com.lc.peach.conn.NearByGoodsTypeGet;
import com.lc.peach.conn.NearByShopListPost;
import com.lc.peach.deleadapter.BlankViewAdapter;
import com.lc.peach.deleadapter.FjmdBannerAdapter;
import com.lc.peach.deleadapter.FjmdClassfyTabAdapter;
import com.lc.peach.deleadapter.FjmdColorTitleAdapter;
import com.lc.peach.deleadapter.ScreenItemAdapter;
import com.lc.peach.deleadapter.ScreenTextAdapter;
import com.lc.peach.deleadapter.SearchShopAdapter;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.entity.ScreenTitleItem;
import com.lc.peach.eventbus.FjmdTableClickEvent;
import com.lc.peach.recycler.item.CityItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.PropertyUtils;
import com.lc.peach.utils.TextUtil;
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
 * Implements AMapLocationListener so that the one-shot client built in startLocation reports its
 * fix to onLocationChanged.
 */
public class NearbyBusinessesFragment extends AppV4Fragment implements AMapLocationListener {

    @BindView(R.id.fjmd_rec_rec)
    RecyclerView recyclerView;
    /**
     * Main delegate adapter. Its sections are added in a fixed order, and the success callback
     * depends on that order when it puts the color title back at index 1.
     */
    public DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    private FjmdBannerAdapter bannerAdapter;
    private FjmdColorTitleAdapter colorTitleAdapter;
    private FjmdClassfyTabAdapter adapter1;
    /**
     * Categories fetched by shopTyleListGet. While it is empty, the AllCLASSFY event fetches them.
     * GOODTYPECHOOSE reads it by tab position, so that position must be within its size.
     */
    private List<MultipleView> list1 = new ArrayList<>();

    private SearchShopAdapter searchShopAdapter;

    @BindView(R.id.fjmd_resault_right)
    RelativeLayout rightView;
    @BindView(R.id.fjmd_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fjmd_right_rl)
    RecyclerView rightRecyclerView;
    public DelegateAdapter adapterRight;
    private VirtualLayoutManager virtualLayoutManagerRight;

    /**
     * Set from stored preferences or from a fix, but the request itself reads coordinates from
     * preferences, not from these fields.
     */
    private double latitude;
    private double longitude;

    /**
     * Last section. The success callback sets its height and type from the response.
     */
    public BlankViewAdapter blankViewAdapter;

    @BindView(R.id.fjmd_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int layoutId() {
        return R.layout.fragment_nearby_businesses;
    }

    @BindView(R.id.fjmd_rl_search)
    RelativeLayout mFjmdRlSearch;
    @BindView(R.id.fjmd_rl_sys)
    RelativeLayout mFjmdRlSys;

    @BindView(R.id.fjmd_right_reset)
    TextView reset;
    @BindView(R.id.fjmd_right_confirm)
    TextView confirm;

    @BindView(R.id.title_bar_high10)
    FrameLayout titleBarHigh10;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Location permission is requested only after the agreement is accepted. Without it, the
        // list loads with stored or fallback coordinates. Code 105 matches the @PermissionSuccess
        // method.
        if (MyApplication.basePreferences.readIsAgreement()) {
            PermissionGen.with(this).addRequestCode(105).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE).request();
        }
        // Needed for FjmdTableClickEvent and CityItem delivery. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        ConverUtils.setStatusBarHeight(titleBarHigh10, PropertyUtils.getNoticeHeight(getContext()));
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // A separate pool that keeps at most 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        // Sections are added as banner, color title, classify tab, shop list, blank, so there are
        // five at first. The callback treats a count of 4 as "title removed".
        bannerAdapter = new FjmdBannerAdapter(getContext());
        adapter.addAdapter(bannerAdapter);
        colorTitleAdapter = new FjmdColorTitleAdapter(getContext());
        adapter.addAdapter(colorTitleAdapter);
        adapter1 = new FjmdClassfyTabAdapter(getContext());
        adapter.addAdapter(adapter1);
        searchShopAdapter = new SearchShopAdapter(getContext());
        adapter.addAdapter(searchShopAdapter);
        blankViewAdapter = new BlankViewAdapter(getContext());
        adapter.addAdapter(blankViewAdapter);
        recyclerView.setAdapter(adapter);

        // Builds the drawer and installs the refresh and load-more listeners before the first
        // load.
        initright();

        if (!MyApplication.basePreferences.readLat().equals("")) {
            // The stored strings are parsed only when a latitude was saved earlier. The longitude
            // is assumed to be stored with it.
            latitude = Double.valueOf(MyApplication.basePreferences.readLat());
            longitude = Double.valueOf(MyApplication.basePreferences.readLng());
        }
        // First load, as a replacing type-0 request with a loading indicator. It does not wait for
        // a location fix; a later fix triggers another load.
        getStoreListData(true, 0);

    }

    /**
     * Shared request whose page, filter, sort and city fields persist between calls. Only
     * responses with code 0 change anything. currentInfo keeps the last success for paging.
     */
    private NearByShopListPost nearByShopListPost = new NearByShopListPost(new AsyCallBack<NearByShopListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NearByShopListPost.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // Closes the filter drawer once results for the applied filters arrive.
                if (drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                }
                // More pages remain while total exceeds current_page × per_page. For example,
                // total 25 with per_page 10 enables load-more on page 2 (25>20) and disables it on
                // page 3 (25>30 is false).
                smartRefreshLayout.setEnableLoadMore(info.total > (info.current_page * info.per_page));
                // Type 0 comes from the first load, refresh, filters and reloads, and replaces all
                // sections. Type 1 comes from load-more and only appends.
                if (type == 0) {
                    bannerAdapter.homeBanenerItems = info.hotrecomment;
                    bannerAdapter.homeBanenerItemList.clear();
                    // The old banner list is emptied before the field is pointed at the response's
                    // list.
                    bannerAdapter.homeBanenerItemList = info.homeBanenerItems;
                    // With no banner items, the color title section is taken out of the delegate
                    // adapter. It is put back at its original place when a later response has
                    // banners again.
                    if (bannerAdapter.homeBanenerItemList.size() == 0) {
                        adapter.removeAdapter(colorTitleAdapter);
                    } else if (adapter.getAdaptersCount() == 4) {
                        adapter.addAdapter(1, colorTitleAdapter);
                    }

                    searchShopAdapter.list = info.shopList;
                    if (searchShopAdapter.list.size() == 0) {
                        // An empty shop list gives a filler with fixed height 903 and type 0. A
                        // non-empty list gives type 1 with a height from info.x and info.y.
                        blankViewAdapter.height = 903;
                        blankViewAdapter.type = 0;
                    } else {
                        // The fit check and the height assigned below both start from 816.
                        // With x=2 and y=1: 816-254-230=332, so the check passes, and the height
                        // is 332. x=0 and y=3 gives 816-690=126. x=1 and y=3 gives a negative
                        // check, so the height falls back to 0.
                        if ((816 - (info.x * 127) - (info.y * 230)) > 0) {
                            blankViewAdapter.height = 816 - (info.x * 127) - (info.y * 230);
                        } else {
                            blankViewAdapter.height = 0;
                        }

                        blankViewAdapter.type = 1;
                    }

                    // Only the filler, banner and shop sections are notified. The color title and
                    // tab sections are left as they are.
                    blankViewAdapter.notifyDataSetChanged();
                    bannerAdapter.notifyDataSetChanged();
                    searchShopAdapter.notifyDataSetChanged();
                } else {
                    // Append path: the hot-recommend items are replaced, the shop list grows by
                    // the new page, and the banner list is kept.
                    bannerAdapter.homeBanenerItems = info.hotrecomment;
                    searchShopAdapter.list.addAll(info.shopList);
                    bannerAdapter.notifyDataSetChanged();
                    searchShopAdapter.notifyDataSetChanged();
                }


            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both spinners whether the request succeeded or not, for replacing and
            // appending calls alike.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();

        }
    });

    /**
     * Builds the filter drawer: a "店铺类型" grid with three options and a "特色服务" grid with two. It
     * also sets up pull-to-refresh and load-more on the main list.
     */
    private void initright() {
        ChangeUtils.setViewBackground(confirm);

        // 不允许手势滑动打开
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Because swiping is locked, the drawer opens only through openRightLayout.
        virtualLayoutManagerRight = new VirtualLayoutManager(getContext());
        rightRecyclerView.setLayoutManager(virtualLayoutManagerRight);
        adapterRight = new DelegateAdapter(virtualLayoutManagerRight);

        // Clearing first keeps a repeated call from duplicating the options.
        multipleViewShopType1.clear();
        multipleViewShopType2.clear();

        ScreenTextAdapter screenTextAdapter = new ScreenTextAdapter(getContext(), new ScreenTitleItem("店铺类型"));
        adapterRight.addAdapter(screenTextAdapter);

        // Option ids 0, 1 and 2 match the list order. Confirm reads these indexes and writes the
        // same digits into the shop parameter.
        multipleViewShopType1.add(new MultipleView(0, "平台自营", false));
        multipleViewShopType1.add(new MultipleView(1, "个人店铺", false));
        multipleViewShopType1.add(new MultipleView(2, "企业店铺", false));
        // The field is reassigned for the second grid, so after this method it refers to the
        // second grid's helper.
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);
        ScreenItemAdapter itemAdapter = new ScreenItemAdapter(getContext(), multipleViewShopType1, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> list) {
                // The field is replaced with the list the grid reports. Reset and confirm read the
                // field, so they see the last reported selection.
                multipleViewShopType1 = list;
                adapterRight.notifyDataSetChanged();
            }
        });
        adapterRight.addAdapter(itemAdapter);

        ScreenTextAdapter screenTextAdapter1 = new ScreenTextAdapter(getContext(), new ScreenTitleItem("特色服务"));
        adapterRight.addAdapter(screenTextAdapter1);

        // Confirm maps index 0 to is_city and index 1 to is_shop.
        multipleViewShopType2.add(new MultipleView(0, "同城配送", false));
        multipleViewShopType2.add(new MultipleView(1, "门店自提", false));
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);
        ScreenItemAdapter itemAdapter1 = new ScreenItemAdapter(getContext(), multipleViewShopType2, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> list) {
                multipleViewShopType2 = list;
                adapterRight.notifyDataSetChanged();
            }
        });
        adapterRight.addAdapter(itemAdapter1);
        rightRecyclerView.setAdapter(adapterRight);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page only while more remain. Otherwise both spinners are
                // finished at once, so the footer does not hang.
                if (null != currentInfo && currentInfo.total > (currentInfo.current_page * currentInfo.per_page)) {
                    // For example, current_page 2 requests page 3, and the type-1 callback appends
                    // its shops.
                    nearByShopListPost.page = currentInfo.current_page + 1;
                    nearByShopListPost.execute(getContext(), false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets only the page. Filters, sort, category and city stay on the
                // request, and type 0 replaces the list.
                nearByShopListPost.page = 1;
                nearByShopListPost.execute(getContext(), false, 0);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    // 获取权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess method for code
        // 105 when access is granted.
        PermissionGen.onRequestPermissionsResult(NearbyBusinessesFragment.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void onLoacation() {
        startLocation();
        Log.e("定位权限", "获取定位啊");
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 开始获取位置信息
     */
    private void startLocation() {
        try {
            mlocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {


        // A null fix is ignored. A successful fix is saved, then the list reloads. A failed fix
        // still reloads, using whatever coordinates are stored or the fallback.
        if (null != aMapLocation) {
            Log.e("onLocationChanged", aMapLocation.getErrorCode() + "--");

            //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
            if (aMapLocation.getErrorCode() == 0) {
                //定位类型
                aMapLocation.getLocationType();
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(aMapLocation.getTime()));
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // These must be saved before getStoreListData, because it reads the location from
                // preferences.
                MyApplication.basePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
                MyApplication.basePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
                MyApplication.basePreferences.saveCountry(aMapLocation.getCountry());
                MyApplication.basePreferences.saveProvince(aMapLocation.getProvince());
                MyApplication.basePreferences.saveCity(aMapLocation.getCity());
                MyApplication.basePreferences.saveDistrict(aMapLocation.getDistrict());
                getStoreListData(true, 0);
                Log.e("定位的经纬度getLatitude", aMapLocation.getLatitude() + "");
                Log.e("定位的经纬度getLongitude", aMapLocation.getLongitude() + "");

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                getStoreListData(true, 0);
            }
        }
    }

    /**
     * Copies location and city from preferences into the shared request and executes it with the
     * given type. The page and filter fields are left as they were.
     */
    private void getStoreListData(boolean isLoading, int type) {
        nearByShopListPost.lat = MyApplication.basePreferences.readLat();
        nearByShopListPost.lng = MyApplication.basePreferences.readLng();
        nearByShopListPost.city = MyApplication.basePreferences.readCity();
        // Only the latitude is checked. When it is empty, fixed fallback coordinates and city are
        // used for all three fields, which also replaces any city set by onCity.
        if (MyApplication.basePreferences.readLat().isEmpty()) {
            nearByShopListPost.lat = "37.86236";
            nearByShopListPost.lng = "113.58762";
            nearByShopListPost.city = "太原市";
        }
        nearByShopListPost.execute(isLoading, type);
    }

    @OnClick({R.id.fjmd_rl_search, R.id.fjmd_rl_sys, R.id.fjmd_right_reset, R.id.fjmd_right_confirm})
    public void onClick(View view) {
        // Search opens the nearby search screen. The scan button asks for camera permission before
        // opening the QR scanner.
        switch (view.getId()) {
            case R.id.fjmd_rl_search:
                getContext().startActivity(new Intent(getContext(), SearchNearbyActivity.class));
                break;
            case R.id.fjmd_rl_sys:
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String qrCode) {

                            }
                        });
                    }
                });
                break;
            case R.id.fjmd_right_reset:
                // Reset clears the drawer's three parameters and every selection flag, then
                // reloads. Category, sales_volume and distance stay as set by the tab events.
                nearByShopListPost.page = 1;
                nearByShopListPost.shop = "";
                nearByShopListPost.is_shop = "";
                nearByShopListPost.is_city = "";
                for (int i = 0; i < multipleViewShopType1.size(); i++) {
                    multipleViewShopType1.get(i).isSelect = false;
                }
                for (int i = 0; i < multipleViewShopType2.size(); i++) {
                    multipleViewShopType2.get(i).isSelect = false;
                }

                // This refreshes the drawer adapter, so its item views show the cleared flags.
                adapterRight.notifyDataSetChanged();
                nearByShopListPost.execute(getContext(), true);
                break;

            case R.id.fjmd_right_confirm:
                // Confirm rebuilds the drawer parameters from the current flags, starting from
                // page 1.
                nearByShopListPost.page = 1;
                nearByShopListPost.shop = "";
                nearByShopListPost.is_shop = "";
                nearByShopListPost.is_city = "";
                // These overwrite the blank values set just above with "1" where the service
                // option is selected.
                nearByShopListPost.is_city = multipleViewShopType2.get(0).isSelect ? "1" : "";
                nearByShopListPost.is_shop = multipleViewShopType2.get(1).isSelect ? "1" : "";

                // Selected type ids are joined with commas. For example, options 0 and 2 give "0,"
                // then "0,2,". Option 1 alone gives "1,". With none selected, shop stays empty.
                if (multipleViewShopType1.get(0).isSelect) {
                    nearByShopListPost.shop = "0,";
                }

                if (multipleViewShopType1.get(1).isSelect) {
                    nearByShopListPost.shop += "1,";
                }

                if (multipleViewShopType1.get(2).isSelect) {
                    nearByShopListPost.shop += "2,";
                }

                // Removes the trailing comma, so "0,2," becomes "0,2".
                if (!TextUtil.isNull(nearByShopListPost.shop) && nearByShopListPost.shop.endsWith(",")){
                    nearByShopListPost.shop = nearByShopListPost.shop.substring(0,nearByShopListPost.shop.length()-1);
                }
                nearByShopListPost.execute(getContext(), true);
                break;

        }
    }

    /**
     * Null until the first successful response. onLoadMore checks for null before paging.
     */
    public NearByShopListPost.Info currentInfo;
    public List<MultipleView> multipleViewShopType1 = new ArrayList<>();
    public List<MultipleView> multipleViewShopType2 = new ArrayList<>();

    public GridLayoutHelper gridLayoutHelper;

    /**
     * Fetches the category list. On success it scrolls the main list to item 2, refills list1, and
     * asks the tab section to show its popup 100 ms after the scroll.
     */
    private NearByGoodsTypeGet shopTyleListGet = new NearByGoodsTypeGet(new AsyCallBack<GoodsTypeGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, GoodsTypeGet.Info info) throws Exception {
            if (info.code == 0) {
                virtualLayoutManager.scrollToPositionWithOffset(2, 0);
                list1.clear();
                list1.addAll(info.multipleViews);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter1.showPop(list1, 0);
                    }
                }, 100);
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops the main list's spinners after the category fetch too, whatever its outcome.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    public void onDestroy() {
        // Destroys the location client only if one was built, and removes the EventBus
        // subscription added in onActivityCreated.
        super.onDestroy();

        //销毁定位客户端，同时销毁本地定位服务。
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the main thread. Every tab event first scrolls the main list to item 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTableClick(FjmdTableClickEvent event) {

        virtualLayoutManager.scrollToPositionWithOffset(2, 0);

        virtualLayoutManager.findFirstVisibleItemPosition();

        switch (event.eventType) {
            case GOODTYPECHOOSE:
                // Each tab selection restarts at page 1. Position 0 clears the category; any other
                // position sends the id of list1 at that position. The sort fields are cleared.
                nearByShopListPost.page = 1;
                if (event.position == 0) {
                    nearByShopListPost.category = "";
                } else {
                    nearByShopListPost.category = list1.get(event.position).id + "";
                }
                nearByShopListPost.sales_volume = "";
                nearByShopListPost.distance = "";
                nearByShopListPost.execute(getContext(), true);
                break;
            case AllCLASSFY:
                // The categories are fetched on first use. After that, the cached list1 is shown
                // again after the same scroll and 100 ms delay.
                if (list1.size() == 0) {
                    shopTyleListGet.execute(getContext(), true);
                } else {
                    virtualLayoutManager.scrollToPositionWithOffset(2, 0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter1.showPop(list1, 0);
                        }
                    }, 100);
                }
                break;
            case PAIXU:
                // Sets distance to "1" and clears sales_volume. NEARSHOP below does the opposite.
                nearByShopListPost.page = 1;
                nearByShopListPost.sales_volume = "";
                nearByShopListPost.distance = "1";
                nearByShopListPost.execute(getContext(), true);
                break;
            // SHAIXUAN and XIAOHUI both toggle the filter drawer.
            case SHAIXUAN:
                openRightLayout();
                break;
            case XIAOHUI:
                openRightLayout();
                break;
            case NEARSHOP:
                nearByShopListPost.page = 1;
                nearByShopListPost.sales_volume = "1";
                nearByShopListPost.distance = "";
                nearByShopListPost.execute(getContext(), true);
                break;
        }
    }

    /**
     * Runs on the thread that posted the CityItem. A name containing "全国" sends an empty city, and
     * the list restarts at page 1.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCity(CityItem cityItem) {
        nearByShopListPost.city = cityItem.name.contains("全国") ? "" : cityItem.name;
        nearByShopListPost.page = 1;
        nearByShopListPost.execute();
    }

    /**
     * Toggles the filter drawer. This is its only way to open, since swipe gestures are locked.
     */
    public void openRightLayout() {

        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        } else {
            drawerLayout.openDrawer(rightView);
        }
    }

}
