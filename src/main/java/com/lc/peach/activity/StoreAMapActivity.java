/*
 * Shows a store's position on an AMap map view and hands navigation to an installed map app. The
 * caller passes coordinates, address and name as intent extras, and launchActivity writes the same
 * keys that onCreate reads. onCreate fills the header texts, forwards the lifecycle to the MapView
 * and then runs init, which configures the map once and places two markers. Pressing the button
 * opens a route in the AMap app, falls back to Baidu Maps when AMap is not installed, and then
 * closes this screen. The MapView receives onCreate, onResume, onPause and onDestroy from the
 * matching activity callbacks.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.util.UtilToast;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class StoreAMapActivity extends BaseActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.map_shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.map_address_tv)
    TextView addressTv;
    @BindView(R.id.map_btn)
    TextView mapBtn;
    private AMap aMap;
    private UiSettings mUiSettings;
    private AMapLocationClientOption mOption;
    private AMapLocationClient locationClient;//声明AMapLocationClient类对象
    /**
     * onCreate replaces these starting coordinates with the intent extras. Those extras default to
     * 0 when absent, so these values only hold before onCreate runs.
     */
    private double lat=45.770119;
    private double lng=126.627296;
    /**
     * Empty until onCreate runs; onViewClicked treats an empty address as having no destination.
     */
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_map_layout);
        ButterKnife.bind(this);
        setTitleName("地图详情");
        // A missing extra yields 0.0, which would put the store marker and the camera at latitude
        // 0, longitude 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        address = getIntent().getStringExtra("address");
        addressTv.setText(address);
        shopNameTv.setText(getIntent().getStringExtra("name"));
        ChangeUtils.setstroke(mapBtn, 1);
        ChangeUtils.setTextColor(mapBtn);
        // The MapView must receive onCreate with the saved state before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        init();

    }

    @OnClick({R.id.map_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_btn:
                // Only a non-empty address starts navigation; otherwise a toast reports that there
                // is no destination and the screen stays open.
                if (!address.equals("")) {
                    setUpGaodeAppByMine(address);
                    // The activity finishes right after the attempt, whichever app was opened,
                    // including when neither map app was found.
                    finish();
                } else {
                    UtilToast.show("暂无导航地址");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    public void setBaiDuMapApp(String address) {
        try {
            // Intent.getIntent parses the #Intent;...;end suffix into the intent's scheme and
            // target package, so the intent carries a bdapp URI addressed to the Baidu Maps
            // package. The origin is the device's current position and the mode is driving.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=我的位置" +
                    "&destination=" + Uri.encode(address) + "&mode=driving&" +
                    "src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            // The package check runs before startActivity, because starting an intent whose target
            // package is absent would throw ActivityNotFoundException.
            if (isAvilible(context, "com.baidu.BaiduMap")) {
                context.startActivity(intent);
                UtilToast.show("打开百度地图");
                Log.e("百度地图客户端已经安装", "百度地图客户端已经安装");
            } else {
                Log.e("没有安装百度地图客户端", "没有安装地图");

                // When this is called from the AMap fallback, the AMap check has already failed,
                // so the message asks the user to install either app.
                UtilToast.show("请下载高德地图或百度地图后继续导航");

            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起高德地图APP导航，起点为我的位置；未安装时改用百度地图
     */
    private void setUpGaodeAppByMine(String address) {
        try {
            // The address is encoded before it is concatenated into the URI, so characters such as
            // '&' or '#' in it do not change how the query is split.
            Intent intent = Intent.getIntent("androidamap://route?" +
                    "sourceApplication=" + "softname" +
                    "&sname=我的位置" +
                    "&dname=" + Uri.encode(address) + "" +
                    "&dev=0&m=0&t=1");
            // When AMap is absent, the same address is passed on to the Baidu Maps route instead.
            if (isAvilible(context, "com.autonavi.minimap")) {
                context.startActivity(intent);
                Log.e("高德地图客户端已经安装", "高德地图客户端已经安装");
                UtilToast.show("打开高德地图");
            } else {
                Log.e("没有安装高德地图客户端", "没有安装高德地图客户端");
                setBaiDuMapApp(address);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    //检测地图应用是否安装
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，放入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * The null check makes setup run only once even if init is called again. The zoom of 17 set
     * here is later replaced by the zoom-12 camera move in setfromandtoMarker.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.setTrafficEnabled(true);
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        mOption = new AMapLocationClientOption();
        // Construction failures are only printed. locationClient then stays null, which is why
        // onDestroy checks it before use.
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mOption.setNeedAddress(true);
        MyLocationStyle style = new MyLocationStyle();
        // myLocationType returns the same style object. That object is changed further below and
        // applied again, so the icon and colours reach the map through the second
        // setMyLocationStyle call.
        aMap.setMyLocationStyle(style.myLocationType(1));
        mUiSettings.setMyLocationButtonEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        // The built-in my-location layer is switched off. The user's position is drawn instead as
        // a plain marker from stored coordinates in setfromandtoMarker.
        aMap.setMyLocationEnabled(false);
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_point));
        // An opaque green outline and a nearly transparent fill (alpha 13 of 255) for the location
        // circle.
        style.strokeColor(Color.argb(255, 118, 217, 126));
        style.radiusFillColor(Color.argb(13, 31, 174, 126));
        aMap.setMyLocationStyle(style);
        setfromandtoMarker();
    }

    // 在店铺位置和当前位置添加标记，并将镜头移到店铺
    private void setfromandtoMarker() {
        // The inflated marker_view layout is rendered into the store marker's bitmap. It is
        // inflated with no parent because it is never attached to a window.
        View view = LayoutInflater.from(context).inflate(R.layout.marker_view, null);
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // The second point is the user's saved position. The stored strings are parsed with
        // Double.valueOf, which throws NumberFormatException if they are not numeric.
        LatLonPoint latLonPoint2 = new LatLonPoint(Double.valueOf(MyApplication.basePreferences.readLat()), Double.valueOf(MyApplication.basePreferences.readLng()));
        aMap.addMarker(new MarkerOptions()
                .position(convertToLatLng(latLonPoint))
                .icon(BitmapDescriptorFactory.fromView(view)));
        aMap.addMarker(new MarkerOptions()
                .position(convertToLatLng(latLonPoint2))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_point)));
        LatLng center = new LatLng(lat, lng);


        // The final camera move centres on the store at zoom 12, overriding the zoom of 17 set in
        // init.
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(center, 12));

    }

    /**
     * Copies latitude and longitude from the search-service point type into the LatLng type that
     * MarkerOptions accepts.
     */
    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Looks up a single package by name. NameNotFoundException is the not-installed case and maps
     * to false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the location client and before super.onDestroy, matching
        // the lifecycle forwarding in onResume and onPause.
        mapView.onDestroy();//必须要写
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The keys written here are exactly those that onCreate reads, so both must change together.
     */
    public static void launchActivity(Context context, double lat, double lng,String address,String name) {
        context.startActivity(new Intent(context, StoreAMapActivity.class)
                .putExtra("lat", lat)
                .putExtra("lng", lng)
                .putExtra("address", address)
                .putExtra("name", name));
    }

}
