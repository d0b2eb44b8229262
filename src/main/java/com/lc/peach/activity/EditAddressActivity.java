/*
 * Edits or deletes one saved delivery address. initView copies the address passed in the intent
 * into both the form views and the fields of updataAddressPost, so values the user leaves alone
 * are sent back unchanged. The region dialog, Address events from EventBus and the contact picker
 * then overwrite parts of that shared state. The save button checks the form field by field before
 * sending the update, and the title-bar action confirms before sending a delete. A successful
 * reply to either request posts an AddressResult and closes the screen. A permission explanation
 * dialog appears at start, and cancelling it finishes the activity.
 */
package com.lc.peach.activity;

import android.Manifest;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lc.peach.R;
import com.lc.peach.conn.DeleteAddressPost;
import com.lc.peach.conn.UpdataAddressPost;
import com.lc.peach.dialog.DeleteAddressDialog;
import com.lc.peach.dialog.FrightDialog;
import com.lc.peach.dialog.PermissionAffirmDialog;
import com.lc.peach.entity.Address;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.AddressResult;
import com.lc.peach.recycler.item.ExpressAddressItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.AddressVisibleView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.editadd_ll_lxr)
    LinearLayout mEditaddLlLxr;
    @BindView(R.id.editadd_ll_name)
    EditText mEditaddLlName;
    @BindView(R.id.editadd_ll_phone)
    EditText mEditaddLlPhone;
    @BindView(R.id.editadd_tv_areaname)
    TextView mEditaddTvAreaname;
    @BindView(R.id.editadd_ll_area)
    LinearLayout mEditaddLlArea;
    @BindView(R.id.editadd_ll_xxdz)
    LinearLayout mEditaddLlXxdz;
    @BindView(R.id.editadd_ll_szmr)
    AddressVisibleView mEditaddLlSzmr;
    @BindView(R.id.editadd_tv_add)
    TextView mEditaddTvAdd;
    @BindView(R.id.editadd_tv_xxdz)
    TextView mEditaddTvXxdz;
    @BindView(R.id.editadd_ll_mph)
    EditText mph;
    /**
     * Built on the first region tap with the intent's address and reused after that.
     */
    private FrightDialog frightDialog;
    /**
     * These four hold the chosen region names for the search query built in the detail-address
     * step. They start empty and are filled from the intent's address or from the region dialog.
     */
    private String provinceStr = "";
    private String cityStr = "";
    private String areaStr = "";
    private String streetStr = "";
    /**
     * Set from the intent extra "fromOrder", with false as the default. On a successful save it
     * also closes AddressActivity.
     */
    private boolean fromOrder;
    /**
     * The toast shows the server message on every reply. On code 0 it posts an AddressResult that
     * carries only the edited id. When fromOrder is set it closes AddressActivity before finishing
     * this screen.
     */
    private UpdataAddressPost updataAddressPost = new UpdataAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                Address address = new Address();
                address.member_address_id = updataAddressPost.member_address_id;
                EventBus.getDefault().post(new AddressResult(0, address));
                if (fromOrder) {
                    ActivityStack.finishActivity(AddressActivity.class);
                }
                finish();
            }
        }
    });
    /**
     * Address from the intent. MainPo writes the picked coordinates and location into it.
     */
    private Address addressItem;
    /**
     * A successful delete posts an AddressResult with an empty Address, so no id is carried.
     */
    private DeleteAddressPost deleteAddressPost = new DeleteAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                Address address = new Address();
                EventBus.getDefault().post(new AddressResult(0, address));
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        initView();
        initDate();
    }

    /**
     * Shows the contacts permission explanation. Confirming does nothing further; cancelling
     * finishes the activity.
     */
    private void initDate() {
        new PermissionAffirmDialog(EditAddressActivity.this, getString(R.string.add_address_permission_title),
                getString(R.string.add_address_permission_detail)) {
            @Override
            public void onAffirm() {
            }

            @Override
            public void onCancel() {
                finish();
            }
        }.show();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.edit_add));
        setRightName(getResources().getString(R.string.delete));
        EventBus.getDefault().register(this);
        addressItem = (Address) getIntent().getSerializableExtra("address");

        // With no address in the intent, the form stays empty and the request fields keep their
        // defaults.
        if (addressItem != null) {
            provinceStr = addressItem.province;
            cityStr = addressItem.city;
            areaStr = addressItem.area;
            streetStr = addressItem.street;
            mEditaddLlName.setText(updataAddressPost.name = addressItem.name);
            mEditaddLlPhone.setText(updataAddressPost.phone = addressItem.phone);
            // Each assignment inside setText fills both the view and the request field. Province
            // "A", city "B", area "C" and street "D" display as "A  B  C  D", with two spaces
            // between the parts.
            mEditaddTvAreaname.setText((updataAddressPost.province = addressItem.province)
                    + "  " + (updataAddressPost.city = addressItem.city)
                    + "  " + (updataAddressPost.area = addressItem.area)
                    + "  " + (updataAddressPost.street = addressItem.street));
            mEditaddTvXxdz.setText(updataAddressPost.location_address = addressItem.location_address);
            mph.setText(updataAddressPost.address = addressItem.address);
            updataAddressPost.is_default = addressItem.is_default;
            // Prefixing "" turns the numeric coordinates into the strings the request holds.
            updataAddressPost.lat = "" + addressItem.lat;
            updataAddressPost.lng = "" + addressItem.lng;
            updataAddressPost.member_address_id = addressItem.member_address_id;
            // Only is_default "1" shows the default switch as checked.
            mEditaddLlSzmr.setCheck(addressItem.is_default.equals("1"));
        }
        ChangeUtils.setViewColor(mEditaddTvAdd);
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
    }

    @Override
    public void onRightClick(View view) {
        // onDelete takes the id from updataAddressPost, which initView copied from the intent's
        // address, then sends the delete and closes the dialog.
        new DeleteAddressDialog(context, getResources().getString(R.string.nkyxz), getResources().getString(R.string.cancel), getResources().getString(R.string.delete_address)) {
            @Override
            public void onDelete() {
                deleteAddressPost.member_address_id = updataAddressPost.member_address_id;
                deleteAddressPost.execute(context, true);
                dismiss();
            }
        }.show();
    }

    @OnClick({R.id.editadd_ll_lxr, R.id.editadd_ll_area, R.id.editadd_ll_xxdz, R.id.editadd_tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editadd_ll_lxr:

                checkPermission();
                break;

            case R.id.editadd_ll_area:
                if (null == frightDialog) {
                    frightDialog = new FrightDialog(context, addressItem, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(ExpressAddressItem provinceItem, ExpressAddressItem cityItem, ExpressAddressItem areaItem, ExpressAddressItem streetItem) {
                            provinceStr = provinceItem.name;
                            cityStr = cityItem.name;
                            areaStr = areaItem.name;
                            // A street whose name equals the placeholder literal is stored as
                            // empty, so the region line then ends after the area name and two
                            // spaces.
                            streetStr = "暂不选择".equals(streetItem.name) ? streetStr = "" : (streetStr = streetItem.name);
                            // The detail line is reset to the prompt text, which the save check
                            // counts as missing, so a new detail address must be picked after any
                            // region change.
                            mEditaddTvXxdz.setText(R.string.click_select);
                            mEditaddTvAreaname.setText((updataAddressPost.province = provinceItem.name)
                                    + "  " + (updataAddressPost.city = cityItem.name)
                                    + "  " + (updataAddressPost.area = areaItem.name)
                                    + "  " + ("暂不选择".equals(streetItem.name) ? (updataAddressPost.street = "") : (updataAddressPost.street = streetItem.name)));
                        }
                    });
                }
                frightDialog.show();
                break;
            case R.id.editadd_ll_xxdz:
                // Picking a detail address requires a region first.
                if (TextUtils.isEmpty(mEditaddTvAreaname.getText().toString().trim())) {
                    ToastUtils.showShort("请先选择所在地区");
                    return;
                }
                String add = "";
                // The query reads "A B C D" only when a province is known; otherwise an empty
                // string is sent. The lat and lng extras are always 0.
                if (!TextUtils.isEmpty(provinceStr)) {
                    add = provinceStr + " " + cityStr + " " + areaStr + " " + streetStr;
                }
                startActivity(new Intent(context, SearchAddressActivity.class)
                        .putExtra("address", add)
                        .putExtra("details_address", mEditaddTvXxdz.getText().toString())
                        .putExtra("lat", 0)
                        .putExtra("lng", 0)
                );
                break;
            case R.id.editadd_tv_add:
                // Checks run in the order name, phone, region, detail address, house number, and
                // the first failure stops the save. Values accepted before that failure stay on
                // the request.
                if (TextUtil.isNull(mEditaddLlName.getText().toString().trim())) {
                    ToastUtils.showShort(mEditaddLlName.getHint());
                    return;
                }
                updataAddressPost.name = mEditaddLlName.getText().toString().trim();
                // An invalid phone returns without a toast here; any message depends on
                // PhoneUtils.checkPhone.
                if (PhoneUtils.checkPhone(mEditaddLlPhone.getText().toString().trim())) {
                    updataAddressPost.phone = mEditaddLlPhone.getText().toString().trim();
                } else {
                    return;
                }

                if (TextUtil.isNull(mEditaddTvAreaname.getText().toString().trim())) {
                    ToastUtils.showShort("请选择所在地区");
                    return;
                }
                // The prompt text left by a region change counts as no detail address.
                if (TextUtil.isNull(mEditaddTvXxdz.getText().toString().trim())
                        || getString(R.string.click_select).trim().equals(mEditaddTvXxdz.getText().toString().trim())) {
                    ToastUtils.showShort("请选择详细地址");
                    return;
                }
                updataAddressPost.location_address = mEditaddTvXxdz.getText().toString().trim();
                if (TextUtil.isNull(mph.getText().toString().trim())) {
                    ToastUtils.showShort(mph.getHint());
                    return;
                }
                updataAddressPost.address = mph.getText().toString().trim();
                // The default switch is sent as "1" or "0".
                updataAddressPost.is_default = mEditaddLlSzmr.isCheck() ? "1" : "0";
                updataAddressPost.execute(context, true);
                break;
            default:
        }
    }

    /**
     * Any Address event updates both addressItem and the request with the new location. The
     * coordinates are stored in the request as strings.
     */
    @Subscribe
    public void MainPo(Address info) {
        Log.e("MainPo: ", String.valueOf(info.location_address));
        Log.e("MainPo: ", info.lat + "");
        Log.e("MainPo: ", info.lng + "");
        addressItem.lat = info.lat;
        addressItem.lng = info.lng;
        addressItem.location_address = info.location_address;
        mEditaddTvXxdz.setText(info.location_address);
        updataAddressPost.location_address = info.location_address;
        updataAddressPost.lat = info.lat + "";
        updataAddressPost.lng = info.lng + "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the contact picker, is started here, so any OK result is read as a
        // picked contact. The display name and id come from the picked row; the id then selects
        // phone rows.
        if (resultCode == RESULT_OK) {
            //处理返回的data,获取选择的联系人信息
            ContentResolver resolver = getContentResolver();
            Uri uri = data.getData();

            Cursor c = getContentResolver().query(uri, null, null,
                    null, null);
            c.moveToFirst();
            int nameFieldi = c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            String username = c.getString(nameFieldi);
            String contactId = c.getString(c.getColumnIndex(ContactsContract.RawContacts._ID));
            c.close();
            String phoneNo = null;
            Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone._ID
                            + " = " + contactId

                    , null, null, null);

            // When several rows match, the last formatted number wins. When none match, phoneNo
            // stays null and the phone field is left empty.
            while (phones.moveToNext()) {
                phoneNo = phones.getString(phones.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER)).trim();
                phoneNo = PhoneUtils.formatPhoneNum(phoneNo);
            }
            phones.close();
            mEditaddLlName.setText(username);
            mEditaddLlPhone.setText(phoneNo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for READ_CONTACTS. If it is fully granted, the contact picker opens for phone entries
     * with request code 1, which onActivityResult reads. A partial grant only shows a toast.
     */
    private void checkPermission() {
        // 申请读取联系人权限，用于选择联系人
        String[] permissions = new String[]{
                Manifest.permission.READ_CONTACTS,
        };
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtils.showShort("获取权限失败，APP更新功能无法正常使用，请手动开启");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial gets only the callback's default handling.
                        OnPermissionCallback.super.onDenied(permissions, never);

                    }
                });
    }
}
