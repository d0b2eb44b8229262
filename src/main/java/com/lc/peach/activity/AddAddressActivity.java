/*
 * Collects a new delivery address and submits it to the server. Name and phone are typed or picked
 * from the device contacts, the region comes from FrightDialog, and the map location arrives later
 * as an EventBus Address event sent back from SearchAddressActivity. The house number and default
 * flag are read at submit time. Every handler writes into the one addAddressPost request, so its
 * fields build up over the screen's life. The region must be chosen before a location, and
 * choosing a new region clears any location. A successful save posts an AddressResult event and
 * closes the screen.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.AddAddressPost;
import com.lc.peach.dialog.FrightDialog;
import com.lc.peach.dialog.PermissionAffirmDialog;
import com.lc.peach.entity.Address;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.AddressResult;
import com.lc.peach.recycler.item.ExpressAddressItem;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.AddressVisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加新地址
 */
public class AddAddressActivity extends BaseActivity {
    /**
     * 姓名
     */
    @BindView(R.id.add_ll_name)
    EditText mAddLlName;
    /**
     * 手机号
     */
    @BindView(R.id.add_ll_phone)
    EditText mAddLlPhone;
    /**
     * 联系人
     */
    @BindView(R.id.add_ll_lxr)
    LinearLayout mAddLlLxr;

    @BindView(R.id.add_ll_area)
    LinearLayout mAddLlArea;

    /**
     * 选择位置
     */
    @BindView(R.id.add_ll_xxdz)
    LinearLayout mAddLlXxdz;
    /**
     * 详细地址
     */
    @BindView(R.id.add_tv_xxdz)
    TextView mAddTvXxdz;
    /**
     * 所在地区
     */
    @BindView(R.id.add_tv_areaname)
    TextView mAddtvAreaName;
    /**
     * 设置为默认
     */
    @BindView(R.id.addadd_ll_szmr)
    AddressVisibleView mEditaddLlSzmr;

    /**
     * 门牌号
     */
    @BindView(R.id.addadd_ll_mph)
    EditText mEditaddMph;

    /**
     * 添加
     */
    @BindView(R.id.addadd_tv_add)
    TextView mEditaddTvAdd;

    /**
     * Province, city, county and street names from the last region pick; provinceStr stays empty
     * until the dialog callback runs, and the location button checks it.
     */
    private FrightDialog frightDialog;
    private String provinceStr = "", cityStr = "", areaStr = "", streetStr = "";
    private boolean fromOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Registration lets onEvent receive the Address chosen on the search screen; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.add_add));
        // Request code 101 ties this request to the @PermissionSuccess(requestCode = 101) method;
        // onRequestPermissionsResult forwards the system result to PermissionGen for that match.
        PermissionGen.with(this).addRequestCode(101).permissions(Manifest.permission.ACCESS_COARSE_LOCATION).request();
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        initDate();
    }

    private void initDate() {
        // Cancelling the permission explanation closes this screen, while affirming only dismisses
        // the dialog and leaves the form open.
        new PermissionAffirmDialog(this, getString(R.string.add_address_permission_title), getString(R.string.add_address_permission_detail)) {

            @Override
            public void onCancel() {
                AddAddressActivity.this.finish();
            }

            @Override
            public void onAffirm() {

            }
        }.show();
    }

    @OnClick({R.id.add_ll_area, R.id.add_ll_xxdz, R.id.add_ll_lxr, R.id.addadd_tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_ll_area:
                // The dialog is built once and reused, so later clicks reopen the same picker and
                // its callback keeps writing into both the local strings and addAddressPost.
                if (frightDialog == null) {
                    frightDialog = new FrightDialog(context, null, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(ExpressAddressItem provinceItem, ExpressAddressItem cityItem, ExpressAddressItem countyItem, ExpressAddressItem streetItem) {
                            provinceStr = provinceItem.name;
                            cityStr = cityItem.name;
                            areaStr = countyItem.name;
                            // The placeholder street entry 暂不选择 counts as no street, so streetStr
                            // becomes empty rather than holding that label.
                            streetStr = "暂不选择".equals(streetItem.name) ? "" : streetItem.name;
                            // Picking a new region resets the detailed-address label and the chosen
                            // location, because a location chosen earlier may no longer lie inside
                            // the new region.
                            mAddTvXxdz.setText(R.string.click_select);
                            addAddressPost.location_address = null;
                            addAddressPost.lat = null;
                            addAddressPost.lng = null;
                            // The assignments inside the concatenation store each name in
                            // addAddressPost while the label is built; for province A, city B,
                            // county C and the placeholder street, the label is "A  B  C  " and
                            // street is "".
                            mAddtvAreaName.setText((addAddressPost.province = provinceItem.name) + "  " + (addAddressPost.city = cityItem.name) + "  " + (addAddressPost.area = countyItem.name) + "  " + ("暂不选择".equals(streetItem.name) ? (addAddressPost.street = "") : (addAddressPost.street = streetItem.name)));
                        }
                    });
                }
                frightDialog.show();
                break;
            // Contacts permission is requested first, and only on success does the phone-number
            // picker start with request code 1; its result is read in onActivityResult.
            case R.id.add_ll_lxr:
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                        new PermissionsActivity.PermissionsCallBack() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_PICK);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setType("vnd.android.cursor.dir/phone_v2");
                                startActivityForResult(intent, 1);
                            }
                        });
                break;
            case R.id.add_ll_xxdz:
                // provinceStr is set only by the region dialog, so this blocks location search
                // until a region exists.
                if (TextUtils.isEmpty(provinceStr)) {
                    ToastUtils.showShort("请先选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(mAddtvAreaName.getText().toString().trim())) {

                    Log.e("点击选择","11111111111111111111");
                    startActivity(new Intent(context, SearchAddressActivity.class).putExtra("address", MyApplication.basePreferences.readAddress()));



                } else {
                    // The region is passed to the search screen with single spaces, e.g. "A B C "
                    // when the street is empty.
                    String adress ="";
                    if (!TextUtils.isEmpty(provinceStr)) {
                        adress = provinceStr + " " + cityStr + " " + areaStr+" "+streetStr;
                    }
                    // If no coordinates are stored yet, search opens with the region alone;
                    // otherwise the current label and coordinates are passed so search starts at
                    // the saved point. Double.valueOf parses the strings that onEvent stored.
                    if(TextUtils.isEmpty(addAddressPost.lat)){
                        Log.e("点击选择","22222222");
                        startActivity(new Intent(context, SearchAddressActivity.class).putExtra("address", adress).putExtra("details_address",""));

                    }else {

                        Log.e("参数addres",mAddTvXxdz.getText().toString());
                        Log.e("参数lat",addAddressPost.lat);
                        Log.e("参数lng",addAddressPost.lng);
                        Log.e("点击选择","33333333");
                        startActivity(new Intent(context, SearchAddressActivity.class).putExtra("address", adress).putExtra("details_address", mAddTvXxdz.getText().toString()).putExtra("lat",Double.valueOf(addAddressPost.lat)).putExtra("lng", Double.valueOf(addAddressPost.lng)));

                    }
                }
                break;
            // Checks run in order: name, phone, region label, house number. The first failure
            // returns without submitting, and each passing value is copied into addAddressPost as
            // it goes.
            case R.id.addadd_tv_add:
                if (TextUtil.isNull(mAddLlName.getText().toString().trim())) {
                    ToastUtils.showShort(mAddLlName.getHint());
                    return;
                }
                addAddressPost.name = mAddLlName.getText().toString().trim();
                // When PhoneUtils.checkPhone rejects the number, this returns without showing any
                // message of its own.
                if (!PhoneUtils.checkPhone(mAddLlPhone.getText().toString().trim())) {
                    return;
                }
                addAddressPost.phone = mAddLlPhone.getText().toString().trim();

                // The region is checked through the label text, which only the dialog callback
                // fills in.
                if (TextUtil.isNull(mAddtvAreaName.getText().toString().trim())) {
                    ToastUtils.showShort("请选择所在地区" );
                    return;
                }


                if (TextUtil.isNull(mEditaddMph.getText().toString().trim())) {
                    ToastUtils.showShort(mEditaddMph.getHint());
                    return;
                }
                addAddressPost.address = mEditaddMph.getText().toString().trim();
                // The default flag is sent as the string "1" or "0".
                addAddressPost.is_default = mEditaddLlSzmr.isCheck() ? "1" : "0";
                addAddressPost.execute(context, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Target for the location grant requested with code 101 in onCreate; nothing is done when it
     * is granted.
     */
    @PermissionSuccess(requestCode = 101)
    public void onLocation() {

    }


    /**
     * Only resultCode is checked, and the contact picker started with request code 1 is the only
     * activity this class starts for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            //选中条目的Uri
            Uri contactData = data.getData();
            //查询就是输入URI等参数,然后返回一个cursor对象
            Cursor cursor = getContentResolver().query(contactData,
                    null,
                    null,
                    null,
                    null);
            // The picked row gives the display name and _ID, and that id is used as the filter for
            // the phone query below.
            cursor.moveToFirst();
            //获得DATA表中的名字
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //选中条目的ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            cursor.close();
            //获得DATA表中的电话号码，条件为选中条目的ID
            Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone._ID
                            + " = "
                            + contactId,
                    null,
                    null);

            String phoneNumber = null;
            // With several rows, the last number wins; with none, phoneNumber stays null. Each
            // number is trimmed and passed through PhoneUtils.formatPhoneNum.
            while (phones.moveToNext()) {
                phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                //去除空格-
                phoneNumber = PhoneUtils.formatPhoneNum(phoneNumber.trim());
            }
            phones.close();

            mAddLlName.setText(username);
            mAddLlPhone.setText(phoneNumber);
        }
    }

    /**
     * Built when the activity is constructed, before onCreate, so the click handlers and onEvent
     * can fill its fields at any time.
     */
    private AddAddressPost addAddressPost = new AddAddressPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Code 0 means saved: an AddressResult carrying an empty Address is posted so
            // listeners can refresh, then the screen closes. Any other code only shows the
            // message.
            if (info.code == 0) {
                Address address = new Address();
                EventBus.getDefault().post(new AddressResult(0, address));
                finish();
            }
        }

        @Override
        public void onFail(String url, int code) throws Exception {
            super.onFail(url, code);
            // On failure the url argument is what gets shown as the toast text.
            ToastUtils.showShort(url);
        }
    });

    /**
     * Runs on the main thread because it updates views. The location text replaces the label only
     * when present, but lat and lng are always stored as strings, and the location button later
     * parses them back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Address address) {
        Log.e("经纬度",address.lat+"&&&&&&&&&");
        Log.e("经纬度",address.lng+"************" );
            try {
                if(address.location_address!=null){
                    Log.e("地址",address.location_address+"5555555");
                    mAddTvXxdz.setText(address.location_address);
                    addAddressPost.location_address =address.location_address ;
                }else {
                    Log.e("地址空","null");
                }
                addAddressPost.lat = address.lat + "";
                addAddressPost.lng = address.lng + "";
            } catch (Exception e) {
                Log.e("catch-----------",String.valueOf(e.getMessage()));
            }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the finished activity stops receiving
        // Address events.
        EventBus.getDefault().unregister(this);
    }
}
