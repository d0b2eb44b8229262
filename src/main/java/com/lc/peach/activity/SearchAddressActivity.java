/*
 * Lets the user pick a place on an AMap map and returns it over EventBus. On start it runs a
 * keyword search for the passed-in "address" text. Once location permission is granted, it takes
 * one location fix and lists places around it. Search results move the camera to the first hit and
 * show its name and address; dragging the map searches again around the new centre. The
 * ischangeMap flag stops camera moves made by code from starting another search. Confirm posts the
 * first listed place as an Address and closes the screen.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.GetAddressPost;
import com.lc.peach.deleadapter.AddressPOAAdapter;
import com.lc.peach.deleadapter.AddressPOAAdapter2;
import com.lc.peach.entity.Address;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilKeyBoard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * describe :地图
 */
public class SearchAddressActivity extends BaseActivity implements
        LocationSource, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener {
    @BindView(R.id.address_search_map)
    MapView mapView;
    @BindView(R.id.address_search_dw)
    ImageView mAddressSearchDw;
    @BindView(R.id.address_search_rec)
    RecyclerView mAddressSearchRec;
    @BindView(R.id.address_search_iv)
    ImageView iv;
    @BindView(R.id.address_search_confirm)
    TextView confirm;
    @BindView(R.id.address_search_bg)
    RelativeLayout mAddressSearchBg;
    @BindView(R.id.address_search_title)
    TextView mTitle;
    @BindView(R.id.address_search_address)
    TextView address;

    @BindView(R.id.title_right_delete)
    ImageView ivDelete;
    @BindView(R.id.title_keyword)
    EditText mTitleKeyword;
    @BindView(R.id.search_sort)
    LinearLayout mSearchSort;
    @BindView(R.id.title_right_name)
    TextView mTitleRightName;

    public AddressPOAAdapter adapter;

    public AddressPOAAdapter2 adapter2;

    private AMap aMap;
    public PoiSearch.Query query;
    public PoiSearch poiSearch;
    public AMapLocationClient mlocationClient;
    public GeocodeSearch geocodeSearch;
    private boolean isFirstLoca;
    /**
     * Starts true. It is cleared just before code moves the camera to a result and set again on
     * every map touch, which lets onCameraChangeFinish tell a user drag from a move made by code.
     */
    private boolean ischangeMap = true;
    private double latitude;
    private double longitude;
    private double editLat;
    private double editLng;
    /**
     * Holds the "address" intent extra. It seeds the keyword box and is passed as the city
     * argument of every no-keyword PoiSearch.Query here.
     */
    public String cityCode = "";//城市名
    private String details_address;//详细地址
    /**
     * Results of the last onPoiSearched call. The field is replaced, not refilled, on each result;
     * confirm reads its first entry.
     */
    private ArrayList<PoiItem> items = new ArrayList<>();
    /**
     * Filled only by the PoiSearchV2 keyword search in onSearchAddress2; onClick reads items, not
     * this list.
     */
    private ArrayList<PoiItemV2> items2 = new ArrayList<>();

    public AMapLocationClientOption mLocationOption = null;//声明mLocationOption对象

    /**
     * One Address reused for the reply; it is filled from items.get(0) when confirm is tapped.
     */
    private Address info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        // Location permission is requested only when the agreement flag is set; on success
        // startLocation runs, and its fix later feeds setAddressData.
        getAgreement();
        mTitleKeyword.setHint("搜索写字楼、小区");

        setRightName(getResources().getString(R.string.search));
        info = new Address();
        ButterKnife.bind(this);
        // MapView must get onCreate with the saved state before setUpMap takes its map; the other
        // lifecycle calls are forwarded below.
        mapView.onCreate(savedInstanceState);
        initRecyclerview(mAddressSearchRec);
        ChangeUtils.setViewColor(confirm);
        setUpMap();
        Http.getInstance().show();
        cityCode = getIntent().getStringExtra("address");
        details_address=getIntent().getStringExtra("details_address");
        Log.e("定位的address==",cityCode);
        mTitleKeyword.setText(cityCode);
        // The first search uses the trimmed address extra now in the box and runs through
        // PoiSearchV2. Its results update the title, address and camera, but they do not rebuild
        // the list under the map.
        onSearchAddress2(mTitleKeyword.getText().toString().trim());

    }

    /**
     * Centres on the location fix at zoom 15, marks it, and asks for up to 50 places with no
     * keyword in cityCode. Unlike onCameraChangeFinish, no search bound is set, so results are not
     * limited to a radius around the fix. The answer arrives in onPoiSearched.
     */
    private void setAddressData() {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latitude, longitude));
        aMap.addMarker(markerOption);
        query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(50);
        query.setPageNum(1);
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Geocodes a place name, passing the same string as both the name and the city of the query.
     * The answer arrives in onGeocodeSearched, which recentres the map and lists places around it.
     */
    public void GeocodeSearch(String address) {
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocodeSearch.setOnGeocodeSearchListener(this);
        GeocodeQuery query = new GeocodeQuery(address, address);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Keyword search with no type and no city, 10 results from page 1. The results go to
     * onPoiSearched. The keyboard is closed, with any failure ignored, and the progress indicator
     * stays up until the callback dismisses it.
     */
    public void onSearchAddress(String address) {
        query = new PoiSearch.Query(address, "", "");
        Log.e("onRightClick: ", cityCode + mTitleKeyword.getText().toString().trim());
        query.setPageSize(10);
        query.setPageNum(1);
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(cityCode)) {
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        try {
            EditText title = (EditText) findViewById(R.id.title_keyword);
            UtilKeyBoard.closeKeybord(title);
        } catch (Exception e) {

        }
        Http.getInstance().show();
    }

    /**
     * The same keyword search, run through the PoiSearchV2 API with its own inline listener.
     * Unlike onSearchAddress, it throws at once if the search object cannot be built.
     */
    public void onSearchAddress2(String keyword) {
        PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "");
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearchV2 poiSearchV2 = null;
        try {
            poiSearchV2 = new PoiSearchV2(this,query);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        poiSearchV2.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
                Http.getInstance().dismiss();
                // Only a code of 1000 with a non-null result is handled; for anything else, only
                // the progress indicator is dismissed.
                if (i == 1000) {
                    if (poiResultV2 != null) {
                        Log.e("@@: ", poiResultV2.getPois().toString());
                        items2.clear();
                        items2 = poiResultV2.getPois();
                        try {
                            // The flag is cleared before the camera moves, so the camera stop this
                            // move causes does not start a nearby search. An empty result makes
                            // get(0) throw; the empty catch then leaves the title, address and map
                            // as they were, with the flag already false.
                            ischangeMap = false;
                            mTitle.setText(items2.get(0).getTitle());
                            address.setText(items2.get(0).getProvinceName() + items2.get(0). getCityName() + items2.get(0).getAdName() + items2.get(0).getSnippet());
                            latitude = items2.get(0).getLatLonPoint().getLatitude();
                            longitude = items2.get(0).getLatLonPoint().getLongitude();
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));
                            aMap.reloadMap();
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

            }
        });
        poiSearchV2.searchPOIAsyn();
        try {
            EditText title = (EditText) findViewById(R.id.title_keyword);
            UtilKeyBoard.closeKeybord(title);
        } catch (Exception e) {

        }
        Http.getInstance().show();
    }

    /**
     * 初始化AMap对象
     */
    private void setUpMap() {
        // Takes the map from the MapView, so this must run after mapView.onCreate.
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(true);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        // 设置定位监听
        aMap.setLocationSource(this);

        // 设置为true表示系统定位按钮显示并响应点击，false表示隐藏，默认是false
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setLogoBottomMargin(-200);// 隐藏logo
        aMap.setOnCameraChangeListener(this);
        // Any touch marks the next camera stop as user-made. For example, a drag sets the flag and
        // the stop runs a nearby search. onPoiSearched then clears the flag and jumps to the first
        // hit, and the stop from that jump searches nothing.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent event) {
                ischangeMap = true;

            }
        });
    }

    @Override
    public void onRightClick(View v) {
        // When TextUtil.isNull flags the trimmed keyword, a toast is shown and no search runs.
        if (TextUtil.isNull(mTitleKeyword.getText().toString().trim())) {
            ToastUtils.showShort("请输入地址");
            return;
        }
        onSearchAddress(mTitleKeyword.getText().toString().trim());
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // The map and any location client are released before super.onDestroy. The shared progress
        // indicator is dismissed in case a search is still pending.
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        Http.getInstance().dismiss();
        super.onDestroy();
    }

    @OnClick({R.id.address_search_confirm, R.id.address_search_dw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_search_confirm:
                // Confirm sends only the first result of the last onPoiSearched call. With no
                // results it does nothing and the screen stays open; otherwise the Address is
                // posted before finish.
                if (items.size() > 0) {
                    info.location_address = items.get(0).getTitle();
                    info.lat = items.get(0).getLatLonPoint().getLatitude();
                    info.lng = items.get(0).getLatLonPoint().getLongitude();
                    EventBus.getDefault().post(info);
                    finish();
                }
                break;

            case R.id.address_search_dw:
                //选择当前定位置
                isFirstLoca = false;
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        //拖动时的状态
        mAddressSearchBg.setVisibility(View.GONE);
    }


    /**
     * Shows the overlay again. While ischangeMap is true, it searches for up to 50 places in
     * cityCode within 3000 metres of the new camera centre, and the results go to onPoiSearched.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //拖动结束中心点坐标
        mAddressSearchBg.setVisibility(View.VISIBLE);

        if (ischangeMap) {
            LatLng target = cameraPosition.target;
            query = new PoiSearch.Query("", "", cityCode);
            query.setPageSize(50);
            query.setPageNum(1);
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            Log.e("onCameraChangeFinish: ", target.latitude + "jinjin------" + target.longitude);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(target.latitude, target.longitude), 3000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }

    }


    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {

    }

    /**
     * Receives every PoiSearch started here: the keyword search, the search after a location fix,
     * the search after a geocode and the search after a drag. For code 1000 with a result, it
     * replaces items, recentres on the first hit with ischangeMap cleared, and passes a new
     * adapter over the new list to setList.
     */
    @Override
    public void onPoiSearched(PoiResult result, int code) {
        Http.getInstance().dismiss();
        if (code == 1000) {
            if (result != null) {
                // Clearing first also empties the list the previous adapter was built on, because
                // the field is then pointed at the new list.
                items.clear();
                items = result.getPois();
                // An empty result makes get(0) throw; the catch skips the title, address and
                // camera update, but the list below is still rebuilt, now empty.
                try {
                    ischangeMap = false;
                    mTitle.setText(items.get(0).getTitle());
                    address.setText(items.get(0).getProvinceName() + items.get(0).getCityName() + items.get(0).getAdName() + items.get(0).getSnippet());
                    latitude = items.get(0).getLatLonPoint().getLatitude();
                    longitude = items.get(0).getLatLonPoint().getLongitude();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));
                    aMap.reloadMap();
                } catch (Exception e) {

                }

                // A new adapter is built for each result, and the item callback passed to it is
                // empty.
                setList(adapter = new AddressPOAAdapter(this, items, new AddressPOAAdapter.POAItemClick() {
                    @Override
                    public void onItemClick(GetAddressPost.Info info) {
                    }
                }));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Log.e("onPoiSearched: ", "poiItem"+poiItem);
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }

    /**
     * Uses only the first geocode match. It recentres at zoom 15, adds a marker, turns the
     * location layer on, then lists up to 50 places in cityCode through onPoiSearched. A failed
     * code or an empty match list only dismisses the progress indicator.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        Http.getInstance().dismiss();
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                Log.e("onGeocodeSearched: ",
                        "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                                + address.getFormatAddress());
                LatLonPoint latLonPoint = address.getLatLonPoint();
                latitude = latLonPoint.getLatitude();
                longitude = latLonPoint.getLongitude();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));

                MarkerOptions markerOption1 = new MarkerOptions();
                markerOption1.position(new LatLng(latitude, longitude));
                aMap.addMarker(markerOption1);
                // 设置为true表示系统定位按钮显示并响应点击，false表示隐藏，默认是false
                aMap.getUiSettings().setMyLocationButtonEnabled(false);
                // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                aMap.setMyLocationEnabled(true);
                query = new PoiSearch.Query("", "", cityCode);
                query.setPageSize(50);
                query.setPageNum(1);
                try {
                    poiSearch = new PoiSearch(this, query);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
            }
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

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

    /**
     * Hands the system result to PermissionGen, which routes a successful request with code 105 to
     * onLoacation.
     */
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
     * Sets up a location client that reports to onLocationChanged, then starts one high-accuracy
     * fix that includes address details. An existing option object is reused and reconfigured.
     */
    private void startLocation() {
        try {
            // The client is built again below only if this attempt failed; if both fail,
            // mlocationClient stays null and setLocationListener throws.
            mlocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(   context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mLocationOption.setInterval(2000);//设置定位间隔,单位毫秒

        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        mlocationClient.setLocationOption(mLocationOption);//设置定位参数

        mlocationClient.startLocation();//启动定位
    }

    /**
     * On error code 0, stores the fix in latitude and longitude and saves the coordinates as
     * strings, plus country, province, city and district, to preferences. It then calls
     * setAddressData to recentre the map and list nearby places. Any other code is only logged,
     * and a null location is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            Log.e("onLocationChanged", amapLocation.getErrorCode() + "--");
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                latitude=amapLocation.getLatitude();
                longitude=amapLocation.getLongitude();
                MyApplication.basePreferences.saveLat(String.valueOf(amapLocation.getLatitude()));
                MyApplication.basePreferences.saveLng(String.valueOf(amapLocation.getLongitude()));
                MyApplication.basePreferences.saveCountry(amapLocation.getCountry());
                MyApplication.basePreferences.saveProvince(amapLocation.getProvince());
                MyApplication.basePreferences.saveCity(amapLocation.getCity());
                MyApplication.basePreferences.saveDistrict(amapLocation.getDistrict());

                Log.e("定位的经纬度getLatitude",amapLocation.getLatitude()+"");
                Log.e("定位的经纬度getLongitude",amapLocation.getLongitude()+"");
                setAddressData();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
}
