/*
 * Drives a shopping home screen with a title bar, a row of category tags and a ViewPager2 that
 * holds one HomePDDFragment page per tag. In onActivityCreated it builds the tag list and sends
 * several requests: home data, cart count and the category list. The category response fills
 * checkBeans, the single list that both the tag adapter and the page list are built from, so tag
 * index i and page index i always refer to the same category. EventBus events (user changes, cart
 * refreshes, timer ticks and scroll locks) trigger later refreshes. AMap location fixes are saved
 * to preferences and uploaded to the server.
 */
package com.lc.peach.fragment.home_multiple_new;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.CityChooseActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.NewBagActivity;
import com.lc.peach.activity.ScanQRCodeActivity;
import com.lc.peach.activity.SearchActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.GoodsTypeLeftListGet;
import com.lc.peach.conn.HomeConnPost;
import com.lc.peach.conn.LoginCarNumberPost;
import com.lc.peach.conn.NoLoginCarNumberPost;
import com.lc.peach.conn.UpdateLocPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.dialog.NewPersonDialog;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.entity.ClassfyFragmentInfo;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.HomeScroll;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.eventbus.TimerRefreshEvent;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.fragment.HomePDDFragment;
import com.lc.peach.recycler.item.CityItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.PropertyUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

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
 * Implements AMapLocationListener so that fixes requested by startLocation arrive in
 * onLocationChanged on this fragment.
 */
public class HomeFragment3 extends AppV4Fragment implements AMapLocationListener {
    @Override
    protected int layoutId() {
        return R.layout.fragment_home_new_3;
    }

    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_title_sys)
    RelativeLayout sys;
    @BindView(R.id.home_title_search)
    LinearLayout search;
    @BindView(R.id.home_title_city)
    LinearLayout title;
    @BindView(R.id.home_title_bg)
    LinearLayout bg;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.vip_code)
    ImageView vipCode;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_title_shop)
    TextView shop;
    @BindView(R.id.home_city_tv)
    TextView cityTv;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager2;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.title_bar_high13)
    FrameLayout titleBarHigh13;
    BaseQuickAdapter<CheckBean, BaseViewHolder> tagAdapter;
    /**
     * Created on the first startLocation call and reused after that; onDestroy destroys it and
     * clears it to null.
     */
    public AMapLocationClient mlocationClient;

    public AMapLocationClientOption mLocationOption = null;

    /**
     * Built in onActivityCreated and read by the homeConnPost callback. That callback shows it
     * only when the server enables the popup and the user state is not 8.
     */
    public com.lc.peach.dialog.NewPersonDialog newPersonDialog;

    /**
     * Registers for events, sends the first requests and sets the title-bar buttons from stored
     * preferences; the order of steps below matters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Sizes the spacer under the title bar to the status-bar height so the title content sits
        // below it.
        ConverUtils.setStatusBarHeight(titleBarHigh13, PropertyUtils.getNoticeHeight(getContext()));
        // Location starts here only when permission is already granted. Otherwise it starts later
        // through getAgreement and onLoacation, after the user taps the city selector.
        if (!XXPermissions.isGranted(getContext(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {

        } else {
            startLocation();
        }
        homeConnPost.execute(false, 1);

        // The cart-count endpoint depends on login: an empty stored token uses the anonymous
        // request, and any other token uses the logged-in one.
        if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
            noLoginCarNumberPost.execute(false);
        } else {
            loginCarNumberPost.execute(false);
        }

        ChangeUtils.setViewColor(addcarNumber);


        // The popup's get action goes through a login check and then opens NewBagActivity, so a
        // logged-out user logs in first.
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
        homeConnPost.execute(true,0);

        //0是可见 8是隐藏
        if (!MyApplication.basePreferences.readBLIND().equals(1)) {
            // The scan button shows only when the stored blind value equals 1; any other value
            // hides it.
            sys.setVisibility(View.GONE);
        } else {
            sys.setVisibility(View.VISIBLE);
        }
        // The payment-code button and the VIP code icon are hidden only when their stored strings
        // are exactly "0"; any other value shows them.
        if (!MyApplication.basePreferences.getBalanceString().equals("0")) {
            fkm.setVisibility(View.VISIBLE);
        } else {
            fkm.setVisibility(View.GONE);
        }
        if (!MyApplication.basePreferences.getVipString().equals("0")) {
            vipCode.setVisibility(View.VISIBLE);
        } else {
            vipCode.setVisibility(View.GONE);
        }
        // The tag adapter must exist before the category request below, because that request's
        // success callback calls tagAdapter.setNewData.
        iniTAG();
        goodsTypeLeftListGet.execute();
    }

    /**
     * Shared by the tag adapter, the pager's pages and both selection handlers. Exactly one entry
     * has check set to true.
     */
    List<CheckBean> checkBeans = new ArrayList<>();

    /**
     * Binds the tag row. The checked tag is drawn bold at 17 with its underline visible, and every
     * other tag is normal at 15 with the underline gone.
     */
    private void iniTAG() {
        rvTag.setAdapter(tagAdapter = new BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_home_class_tag) {
            @Override
            protected void convert(BaseViewHolder holder, CheckBean s) {
                TextView tag_tv = holder.getView(R.id.tag_tv);
                TextView tag_line = holder.getView(R.id.tag_line);
                tag_tv.setText(s.title);
                if (s.check) {
                    tag_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tag_tv.setTextSize(17f);
                    tag_line.setVisibility(View.VISIBLE);
                } else {
                    tag_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tag_tv.setTextSize(15f);
                    tag_line.setVisibility(View.GONE);
                }
            }
        });
        // A tap clears every check, marks the tapped tag and moves the pager to the same index.
        // That move fires onPageSelected, which repeats the marking, so both paths leave the same
        // single selection.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < checkBeans.size(); i++) {
                    checkBeans.get(i).check = false;
                }
                checkBeans.get(position).check = true;
                tagAdapter.notifyDataSetChanged();
                oneClass = checkBeans.get(position).goods_classify_id;
                onClassAdv = checkBeans.get(position).classify_adv_id;
                viewPager2.setCurrentItem(position);
            }
        });
    }


    /**
     * Child pages post this event to lock or unlock horizontal swiping. A status of 1 lets the
     * user swipe between categories, and any other value stops it so the page can handle its own
     * gestures.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeScroll scroll) {
        if (scroll.homeScrollStatus == 1) {
            //滑动状态
            viewPager2.setUserInputEnabled(true);
        } else {
            viewPager2.setUserInputEnabled(false);
        }
    }


    FragmentStateAdapter fragmentStateAdapter;

    /**
     * Called only from the category callback, after checkBeans has been rebuilt. The list always
     * starts with the hot tag, so it has at least one entry.
     */
    private void iniViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < checkBeans.size(); i++) {
            HomePDDFragment fragment = new HomePDDFragment();
            Bundle bundle = new Bundle();
            // Each page receives its index plus its category and ad ids. The hot page at index 0
            // receives empty strings for both ids.
            bundle.putInt("po", i);
            bundle.putString("oneadv", checkBeans.get(i).classify_adv_id);
            bundle.putString("oneclass", checkBeans.get(i).goods_classify_id);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Built with the host activity, so the pages are managed by the activity's fragment
        // manager and lifecycle. createFragment returns the prebuilt instance for each position.
        fragmentStateAdapter = new FragmentStateAdapter(getActivity()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };

        viewPager2.setAdapter(fragmentStateAdapter);
        // Keeps every page alive off screen, so switching tags does not recreate pages. With one
        // hot tag and three categories the limit is 4. The value is never 0 because the hot tag is
        // always present.
        viewPager2.setOffscreenPageLimit(checkBeans.size());
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for (int i = 0; i < checkBeans.size(); i++) {
                    checkBeans.get(i).check = false;
                }
                checkBeans.get(position).check = true;
                tagAdapter.notifyDataSetChanged();
                rvTag.scrollToPosition(position);
            }
        });

    }


    /**
     * 监听定时器刷新
     *
     * @param event
     */
    @Subscribe
    public void onTimerRefresh(TimerRefreshEvent event) {
        // Reruns the same home-data request that is sent at startup.
        homeConnPost.execute(false, 1);
    }

    /**
     * Handles taps on the title-bar buttons and the cart button.
     */
    @OnClick({R.id.home_title_city, R.id.home_title_fkm, R.id.home_title_sys, R.id.home_title_search, R.id.home_addcar, R.id.home_recycler_gotop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_title_city:
                // Shows an explanation dialog before location is used. On confirm it asks for
                // permissions and opens the city chooser, then writes the chosen address into the
                // second child of the city layout and broadcasts it as a CityItem.
                new AffirmDialog(getActivity(), "需要获取您的位置权限，方便展示您附近的商品以及方便您使用定位点的数据") {
                    @Override
                    public void onAffirm() {
                        try {
                            getAgreement();
                            CityChooseActivity.StartActivity(getContext(), new CityChooseActivity.AddressCallBack() {
                                @Override
                                public void onAddress(String address) {
                                    ((TextView) title.getChildAt(1)).setText(address);
                                    EventBus.getDefault().post(new CityItem(address));
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }.show();
                break;
            case R.id.home_title_fkm:
                // Runs only after a login check. The web page URL carries the parameter that the
                // home-data callback stored with saveParameter.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        getActivity().startActivity(new Intent(getContext(), WebActivity.class).putExtra("goods_name", "会员码").putExtra("file", "https://online.shop.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter()).putExtra("type", "1"));
                    }
                }, 200);
                break;
            case R.id.home_title_sys:
                // After the user confirms, the code asks for the camera permission. Once it is
                // granted, the scanner opens and the scanned code is shown as a toast.
                new AffirmLeftConfirmDialog(getActivity(), getResources().getString(R.string.ts),
                        "需要获取相机权限，以方便您使用扫一扫的功能", getResources().getString(R.string.confirm)) {

                    @Override
                    public void onAffirm() {
                        try {
                            Thread.sleep(500);
                            PermissionsActivity.StartActivity(new String[]{
                                    Permission.CAMERA,
                            }, new PermissionsActivity.PermissionsCallBack() {
                                @Override
                                public void onSuccess() {
                                    ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                                        @Override
                                        public void onQr(String code) {
                                            ToastUtils.showShort(code);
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
            case R.id.home_title_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            case R.id.home_addcar:
                // Instead of opening the cart here, posts a MainItem event with value 2 for its
                // subscribers.
                EventBus.getDefault().post(new MainItem(2));
                break;
        }
    }

    /**
     * Refreshes the cart count each time the fragment is shown again, choosing the endpoint by
     * whether a token is stored.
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
     * Prefers the stored nearby city. If there is none, it falls back to the city from the last
     * fix and saves it as the nearby city, so later calls take the first branch. If both are
     * empty, the label keeps its current text.
     */
    private void setCity() {
        if (!TextUtil.isNull(MyApplication.basePreferences.getNearCity())) {
            cityTv.setText(MyApplication.basePreferences.getNearCity());
        } else {
            if (!TextUtil.isNull(MyApplication.basePreferences.readCity())) {
                cityTv.setText(MyApplication.basePreferences.readCity());
                MyApplication.basePreferences.saveNearCity(MyApplication.basePreferences.readCity());
            }
        }
    }


    /**
     * Dismisses the new-user popup so it is not left open while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (newPersonDialog != null) {
            newPersonDialog.dismiss();
        }
    }

    /**
     * Holds the last accepted UserInfo state, 0 by default. The home-data callback skips the popup
     * while it is 8.
     */
    private int mState;

    /**
     * Runs on the posting thread. It reacts only to states 0, 1, 2, 4 and 8, and ignores the rest.
     * It passes the event's token to the requests before running them again. The anonymous cart
     * request is sent when no token is stored and is not given the token.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo info) {
        Log.e("更新数据: ", "首页更新数据" + info.state);
        if (2 == info.state || 4 == info.state || 0 == info.state || 8 == info.state || 1 == info.state) {
            mState = info.state;
            homeConnPost.refreshToken(info.token);
            homeConnPost.execute(false, 1);
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.refreshToken(info.token);
                loginCarNumberPost.execute(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim info) {
    }

    /**
     * Only type 0 refreshes the cart count; other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarRefresh carRefresh) {
        Log.e("更新数据: ", "首页更新购物车数量");
        if (carRefresh.type == 0) {
            if (TextUtils.isEmpty(MyApplication.basePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
            } else {
                loginCarNumberPost.execute(false);
            }
        }
    }


    /**
     * Unregisters from EventBus, matching the register call in onActivityCreated, and releases the
     * location client.
     */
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
     * Asks for permissions only when the stored agreement flag is true. Request code 105 ties the
     * result to onLoacation.
     */
    public void getAgreement() {
        if (MyApplication.basePreferences.readIsAgreement()) {
            PermissionGen.with(this).addRequestCode(105)   // 请求码
                    .permissions(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.FOREGROUND_SERVICE
                    )   // 设置需要请求的权限
                    .request();
        }
    }

    /**
     * Forwards results to PermissionGen, which calls the method annotated with the matching
     * request code when the permissions are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs after request 105 is granted and starts a location fix.
     */
    @PermissionSuccess(requestCode = 105)
    public void onLoacation() {
        startLocation();
        Log.e("定位权限", "获取定位啊");

    }

    /**
     * Creates the location client on the first call and sets it for a single high-accuracy fix with
     * an address.
     */
    private void startLocation() {
        Log.e("-----hehheheh", "getagress4444444");

        try {
            // If the client cannot be created, the method returns before any option or listener is
            // set, so no fix is requested.
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A new option object is built on every call and applied to the reused client.
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mlocationClient.setLocationListener(this);
        //Hight_Accuracy高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息；
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //设置是否只定位一次重新开始定位就不是一次定位了
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationOption(mLocationOption);

        //启动定位
        mlocationClient.startLocation();
    }


    /**
     * Hold the last successful fix, which is used to fill the upload request.
     */
    private double longitude;//经度
    private double latitude;//纬度

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The fix is used only when getErrorCode is 0; other codes are logged with their error
        // info and nothing is stored.
        if (amapLocation != null) {
            Log.e("onLocationChanged", amapLocation.getErrorCode() + "--");
            //可在其中解析amapLocation获取相应内容。
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                // Coordinates are stored as strings, along with the country, province, city and
                // district. setCity then reads the stored city.
                MyApplication.basePreferences.saveLat(String.valueOf(amapLocation.getLatitude()));
                MyApplication.basePreferences.saveLng(String.valueOf(amapLocation.getLongitude()));
                MyApplication.basePreferences.saveCountry(amapLocation.getCountry());
                MyApplication.basePreferences.saveProvince(amapLocation.getProvince());
                MyApplication.basePreferences.saveCity(amapLocation.getCity());
                MyApplication.basePreferences.saveDistrict(amapLocation.getDistrict());
                setCity();
                // Sends the fix to the server. Both callbacks only call their super methods, so
                // the result does not change this screen.
                UpdateLocPost updateLocPost = new UpdateLocPost(new AsyCallBack<UpdateLocPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, UpdateLocPost.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                    }
                });
                updateLocPost.lat = "" + latitude;
                updateLocPost.lng = "" + longitude;
                updateLocPost.execute();
                Log.e("定位的经纬度getLatitude", "" + amapLocation.getLatitude());
                Log.e("定位的经纬度getLongitude", "" + amapLocation.getLongitude());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());

            }
        }
    }

    /**
     * Hold the category and ad ids of the last tapped tag; tapping the hot tag stores empty
     * strings.
     */
    String oneClass = "";
    String onClassAdv = "";

    /**
     * Category request. Its success callback rebuilds the tags and the pager together.
     */
    private GoodsTypeLeftListGet goodsTypeLeftListGet = new GoodsTypeLeftListGet(new AsyCallBack<ClassfyFragmentInfo>() {
        @Override
        public void onSuccess(String toast, int type, com.lc.peach.entity.ClassfyFragmentInfo info) throws Exception {
            // Acts only on code 0. On other codes the old tags and pages stay as they are.
            if (info.code == 0) {
                checkBeans.clear();
                // A fixed hot tag with empty ids always comes first and starts out selected. The
                // server's categories follow in order, unselected. For example, three categories
                // give four tags and four pages.
                CheckBean c0 = new CheckBean("热门", "", "", "", true);
                checkBeans.add(c0);
                for (int i = 0; i < info.classFyOneItems.size(); i++) {
                    CheckBean c = new CheckBean(info.classFyOneItems.get(i).title, info.classFyOneItems.get(i).thumb, info.classFyOneItems.get(i).adv_id, info.classFyOneItems.get(i).goods_classify_id, false);
                    checkBeans.add(c);
                }
                tagAdapter.setNewData(checkBeans);
                tagAdapter.notifyDataSetChanged();
                // Rebuilt after the tags so that the page count and order match the new
                // checkBeans.
                iniViewPage();
            }
        }
    });

    /**
     * Home-data request, sent at startup, on timer ticks and on accepted user events.
     */
    private HomeConnPost homeConnPost = new HomeConnPost(new AsyCallBack<HomeDataBean>() {
        @Override
        public void onSuccess(String toast, int type, HomeDataBean homeDataBean) throws Exception {
            super.onSuccess(toast, type, homeDataBean);
            // Only code 0 is handled. The popup needs the popup status "1", a user state other
            // than 8 and a dialog that is not already showing.
            if (homeDataBean.getCode() == 0) {
                homeDataBean.getData();
                if (!(mState == 8)) {
                    if ("1".equals(homeDataBean.getData().getSet().getPopup_adv_status())) {
                        if (!newPersonDialog.isShowing()) {
                            newPersonDialog.isNoLoginShown();
                        }
                    }
                }
                // Stores the server parameter that the payment-code button appends to its web page
                // URL.
                MyApplication.basePreferences.saveParamter(homeDataBean.getData().getParameter());

            }


        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
        }
    });
    /**
     * Both cart-count callbacks write the returned number into the same badge view, so whichever
     * request ran last sets the badge.
     */
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });
    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });
}
