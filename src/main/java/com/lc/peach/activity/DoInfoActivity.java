/*
 * Profile-completion screen: it loads the signed-in user's profile and the server's option lists,
 * lets the user edit fields through text inputs, date, option and three-level region pickers,
 * change the avatar and manage a photo grid, then validates the fields and submits them. onCreate
 * parses the bundled region JSON into three parallel lists before initView binds the views and
 * starts the option-list and profile requests. The avatar URL is kept in header, which is written
 * by upload callbacks and read at submit time. The photo grid's backing list is shared with
 * PictureAdapter2. On submit, local photo files go up in one upload request, and only that
 * request's success callback sends the profile.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.InfoPerfectPost;
import com.lc.peach.conn.SelectInfoPost;
import com.lc.peach.conn.TombUserPost;
import com.lc.peach.conn.UploadPicPost;
import com.lc.peach.deleadapter.PictureAdapter2;
import com.lc.peach.dialog.HeadDialog;
import com.lc.peach.dialog.PermissionAffirmDialog;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.entity.JsonBean;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.recycler.item.ButtonVideoItem;
import com.lc.peach.utils.GetJsonDataUtil;
import com.lc.peach.utils.GlideEngine;
import com.lc.peach.utils.MyImageUtil;
import com.lc.peach.utils.PhotoUtils;
import com.lc.peach.utils.TextUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONArray;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * The context used for requests, pickers and Glide is not declared here, so it comes from
 * BaseActivity, as does setTitleName.
 */
public class DoInfoActivity extends BaseActivity {


    @BindView(R.id.ed_name)
    EditText nameEd;
    @BindView(R.id.ed_nick)
    EditText nickEd;
    @BindView(R.id.ed_family)
    EditText familyEd;
    @BindView(R.id.ed_jiaoyou)
    EditText jiaoyouEd;
    @BindView(R.id.ed_other)
    EditText otherEd;
    @BindView(R.id.ed_wx)
    EditText wxEd;
    @BindView(R.id.tv_birth)
    TextView birthTv;
    /**
     * Declared as a TextView despite its name. initView disables it together with nameEd, so age
     * and real name are shown only as loaded from the profile.
     */
    @BindView(R.id.ed_age)
    TextView ageEd;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_education)
    TextView educationTv;
    @BindView(R.id.tv_married)
    TextView marryTv;
    @BindView(R.id.ed_height)
    TextView heightEd;
    @BindView(R.id.tv_income)
    TextView incomeTv;
    @BindView(R.id.tv_house)
    TextView houseTv;
    @BindView(R.id.tv_car)
    TextView carTv;
    @BindView(R.id.tv_company)
    TextView companyTv;
    @BindView(R.id.tv_home)
    TextView homeTv;
    /**
     * Shows the loaded avatar and, after a pick in showPhoto, the local image. The click handler
     * set in iniData opens a full-size viewer.
     */
    @BindView(R.id.iv_header)
    ImageView headerIv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    /**
     * Starts the avatar flow: explanation dialog, then permission request, then the single-image
     * selector in showPhoto.
     */
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    /**
     * Backing list for the photo grid, shared by reference with PictureAdapter2. Entries without a
     * path are empty slots; hasPhoto and the submit loop skip them.
     */
    List<ButtonVideoItem> list = new ArrayList<>();
    PictureAdapter2 pictureAdapter;
    /**
     * Result code whose data carries a "select_result" string list that is appended to the photo
     * grid in onActivityResult.
     */
    private final int REQUEST_IMAGE = 200;
    /**
     * Camera capture result; its handler starts a crop that reports back with CODE_RESULT_REQUEST.
     * Album picks use the literal code 201.
     */
    public static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;

    /**
     * Set in startCamera and read when the camera result arrives, so it must outlive the round
     * trip to the camera app.
     */
    private Uri imageUri;
    /**
     * Destination of the square crop; read again when CODE_RESULT_REQUEST returns to find the file
     * to upload.
     */
    private Uri cropImageUri;
    private File fileUri = null;
    private File fileCropUri = null;
    /**
     * Remote avatar URL sent on submit. An empty value blocks submission, and it changes only when
     * an avatar upload succeeds.
     */
    String header = "";

    /**
     * pics holds the URL returned by the photo upload. picsOld collects remote URLs that are
     * already on the server, each followed by a comma. Both are reset on every submit.
     */
    String pics = "";
    String picsOld = "";
    /*
     * 1 身高
     * 2 性别
     * 3 年龄
     * 4 学历
     * 5 购房
     * 6 购车
     * 7 收入
     * 8 婚姻
     * */
    List<CheckBean> heightList = new ArrayList<>();
    List<CheckBean> sexList = new ArrayList<>();
    /**
     * Replaced from the server response in initView. getList returns null for an empty or missing
     * array, which is why every picker checks for null before use.
     */
    List<CheckBean> ageList = new ArrayList<>();
    List<CheckBean> educationList = new ArrayList<>();
    List<CheckBean> houseList = new ArrayList<>();
    List<CheckBean> carList = new ArrayList<>();
    List<CheckBean> incomeList = new ArrayList<>();
    List<CheckBean> marryList = new ArrayList<>();

    /**
     * Each picker is rebuilt on every tap, so these fields only hold the most recent instance.
     */
    TimePickerView timePickerView;
    OptionsPickerView heightPicker, sexPicker, agePicker, educationPicker, housePicker, carPicker, incomePicker, marryPicker;
    /**
     * Profile id from the loaded profile; it is sent with the submit only when non-empty.
     */
    private String member_id = "";

    //省市区
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items by index. options2Items.get(p) lists the city names of province p,
     * and options3Items.get(p).get(c) lists the areas of city c in that province, which lets the
     * picker's three indexes address all three lists.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * These four values are overwritten by both region pickers, so they reflect whichever picker
     * was confirmed last.
     */
    private String addr_param = "";
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Avatar uploader used by showPhoto. The crop path in onActivityResult replaces it with a new
     * instance that has the same callbacks, so showPhoto must clear picArr because the instance
     * may be reused.
     */
    private UploadPicPost headerApi = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            header = info.fileurl;
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);
        }
    });

    /**
     * Order matters: region data is parsed before any picker can open, and initView binds the
     * views before iniData's callback writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doinfo);
        initJsonData();
        initView();
    }

    /**
     * Builds the three picker levels from the assets file. Example: a province with two cities,
     * the first having no areas, yields cities [c1, c2] and areas [[""], [a1, a2]], so every city
     * keeps at least one area entry.
     */
    private void initJsonData() {
        GetJsonDataUtil gj = new GetJsonDataUtil();
        String json = gj.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(json);//用Gson 转成实体

        // If parsing fails, this is an empty list, the loop below does nothing, and the region
        // pickers open with no data.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses element by element, so any exception stops the loop and returns only the entries
     * converted before it. An element that is not an object makes optJSONObject return null, and
     * the resulting exception ends parsing at that point.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Binding must come first because every later step uses bound views. The grid starts with one
     * empty slot so the adapter has something to show before the profile arrives.
     */
    public void initView() {
        ButterKnife.bind(this);
        setTitleName("完善信息");
        ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
        list.add(buttonVideoItem);
        pictureAdapter = new PictureAdapter2(DoInfoActivity.this, list);
        picRv.setAdapter(pictureAdapter);

        // Height and sex options are fixed locally, unlike the others, which come from the server.
        // Arrays.asList returns a fixed-size list, so these lists cannot grow.
        heightList = Arrays.asList(new CheckBean("1", "155-165", false),
                new CheckBean("2", "166-175", false),
                new CheckBean("3", "176-185", false),
                new CheckBean("4", "186-195", false),
                new CheckBean("5", "195以上", false));

        sexList = Arrays.asList(new CheckBean("1", "男生", false),
                new CheckBean("2", "女生", false));


        // Asynchronous: until it succeeds, the age, education, house, car, income and marriage
        // lists stay empty and their pickers ignore taps. A failure leaves them empty without a
        // message.
        SelectInfoPost selectInfoPost = new SelectInfoPost(new AsyCallBack<SelectInfoPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, SelectInfoPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                ageList = getList(info.result.age_data);
                educationList = getList(info.result.education_data);
                houseList = getList(info.result.house_data);
                carList = getList(info.result.car_data);
                incomeList = getList(info.result.income_data);
                marryList = getList(info.result.marriage_data);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        selectInfoPost.execute(context);


        // These run after binding and lock name, sex, birthday and age, so those values come only
        // from the loaded profile.
        nameEd.setEnabled(false);
        sexTv.setClickable(false);
        birthTv.setClickable(false);
        ageEd.setEnabled(false);

        iniData();
    }

    /**
     * Requests the profile, passing the stored uid for both arguments. On success it fills every
     * field, sets header and member_id, and rebuilds the photo grid from the returned file URLs.
     */
    private void iniData() {
        TombUserPost tombUserPost = new TombUserPost(MyApplication.basePreferences.readUid(), MyApplication.basePreferences.readUid(), new AsyCallBack<TombUserPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, TombUserPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                Glide.with(DoInfoActivity.this).load(info.result.avatar).into(headerIv);
                // The listener captures the avatar URL from this response, so the viewer keeps
                // showing the loaded avatar even after a new one is picked.
                headerIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertItem item = new AdvertItem();
                        ArrayList<AdvertItem.PicItem> picItems = new ArrayList<>();
                        AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
                        picItem.id = "1";
                        picItem.picUrl = info.result.avatar;
                        picItems.add(picItem);
                        item.pics = picItems;
                        item.list = picItems;
                        // The viewer gets a one-picture item and starts at position 0. The same
                        // list is set as both pics and list on the item.
                        startActivity(new Intent(DoInfoActivity.this, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", item));
                    }
                });
                // Presetting header lets a user who keeps the existing avatar pass the avatar
                // check on submit.
                header = info.result.avatar;
                nickEd.setText(info.result.nickname);
                nameEd.setText(info.result.truename);
                wxEd.setText(info.result.wechat_code);
                ageEd.setText(info.result.age);
                // Any value other than 1 shows the second option. On submit, text containing 男
                // maps back to "1" and anything else maps to "2".
                sexTv.setText(info.result.sex == 1 ? "男生" : "女生");
                educationTv.setText(info.result.education);
                birthTv.setText(info.result.birthday);
                heightEd.setText(info.result.height);
                marryTv.setText(info.result.marriage);
                incomeTv.setText(info.result.income);
                houseTv.setText(info.result.house);
                carTv.setText(info.result.car);
                companyTv.setText(info.result.work_address);
                homeTv.setText(info.result.home_address);
                familyEd.setText(info.result.family);
                otherEd.setText(info.result.other);
                member_id = info.result.member_id;
                // Each returned URL becomes a grid entry. Because these paths contain "http", the
                // submit step keeps them as they are instead of uploading them again.
                List<String> multiple_file = info.result.multiple_file;
                list.clear();
                for (int i = 0; i < multiple_file.size(); i++) {
                    ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                    buttonVideoItem.path = multiple_file.get(i);
                    list.add(buttonVideoItem);
                }
                // Adds one empty slot only while there is room: 4 loaded photos give 5 entries,
                // while 6 photos give exactly 6 and no slot.
                if (list.size() < 6) {
                    ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                    list.add(buttonVideoItem);
                }
                pictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        tombUserPost.execute(context);
    }


    /**
     * Ids are 1-based position strings, so ["a", "b"] becomes ("1","a") and ("2","b"). Null or
     * empty input returns null rather than an empty list.
     */
    private List<CheckBean> getList(List<String> array) {
        if (array == null || array.size() == 0) {
            return null;
        }
        List<CheckBean> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(new CheckBean(i + 1 + "", array.get(i), false));
        }
        return list;
    }

    /**
     * True as soon as any entry has a non-empty path. A grid holding only the empty slot returns
     * false.
     */
    private boolean hasPhoto() {
        for (ButtonVideoItem item : list) {
            if (!TextUtil.isNull(item.path)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Single click handler for the pickers, the avatar button and the submit button, dispatched by
     * view id.
     */
    @OnClick({R.id.tv_birth, R.id.tv_sex, R.id.tv_education, R.id.tv_income, R.id.tv_house, R.id.tv_car, R.id.tv_company,
            R.id.tv_home, R.id.tv_married, R.id.tv_sure,R.id.iv_jiantou})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.iv_jiantou:{
                // Explains why the permissions are needed before asking. Only onAffirm continues
                // to checkPermission and then showPhoto.
                PermissionAffirmDialog permissionDialog = new PermissionAffirmDialog(this,getString(R.string.person_info_permission_title),getString(R.string.person_info_permission_detail)) {
                    @Override
                    public void onAffirm() {
                        checkPermission();
                    }

                    @Override
                    public void onCancel() {
                        dismiss();
                    }
                };
                permissionDialog.show();
                break;
            }
            case R.id.tv_birth:
                // Shows year, month and day only. A pick of 1 May 1990 is written as 1990-05-01,
                // the same text later sent as birthday.
                timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String timeStr = sdf.format(date);
                        birthTv.setText(timeStr);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                timePickerView.show();
                break;
            case R.id.tv_sex:
                sexPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        sexTv.setText(sexList.get(options1).title);
                    }
                }).build();
                sexPicker.setPicker(sexList);
                sexPicker.show();
                break;
            case R.id.tv_education:
                // Skips when the server sent no education options (null from getList) or the
                // option request has not finished yet (empty list).
                if (educationList == null || educationList.isEmpty()) {
                    break;
                }
                educationPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        educationTv.setText(educationList.get(options1).title);
                    }
                }).build();
                educationPicker.setPicker(educationList);
                educationPicker.show();
                break;
            case R.id.tv_income:
                if (incomeList == null || incomeList.isEmpty()) {
                    break;
                }
                incomePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        incomeTv.setText(incomeList.get(options1).title);
                    }
                }).build();
                incomePicker.setPicker(incomeList);
                incomePicker.show();
                break;
            case R.id.tv_house:
                if (houseList == null || houseList.isEmpty()) {
                    break;
                }
                housePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        houseTv.setText(houseList.get(options1).title);
                    }
                }).build();
                housePicker.setPicker(houseList);
                housePicker.show();
                break;
            case R.id.tv_car:
                if (carList == null || carList.isEmpty()) {
                    break;
                }
                carPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        carTv.setText(carList.get(options1).title);
                    }
                }).build();
                carPicker.setPicker(carList);
                carPicker.show();
                break;
            // Work-address picker. Spaces are removed from each level and the levels are joined
            // with single spaces. A city whose area list was padded with "" gives "P C " with a
            // trailing space.
            case R.id.tv_company:{
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = options1Items.get(options1).getPickerViewText();
                        String opt2tx = options2Items.get(options1).get(options2);
                        String opt3tx = options3Items.get(options1).get(options2).get(options3);

                        addr_param = options1Items.get(options1).getPickerViewText().replace(" ", "") + " " +
                                options2Items.get(options1).get(options2).replace(" ", "") + " " +
                                options3Items.get(options1).get(options2).get(options3).replace(" ", "");

                        province = options1Items.get(options1).getPickerViewText().replace(" ", "");
                        city = options2Items.get(options1).get(options2).replace(" ", "");
                        area = options3Items.get(options1).get(options2).get(options3).replace(" ", "");

                        companyTv.setText(addr_param);
                    }
                })
                        .setSubmitColor(Color.parseColor("#FC8609"))
                        .setCancelColor(Color.parseColor("#222222"))
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
                break;
            }
            // Home-address picker. The field shows the three names joined with nothing between
            // them and original spaces kept, while addr_param, province, city and area are rebuilt
            // in the spaced form, overwriting the values from the work picker.
            case R.id.tv_home:{
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = options1Items.get(options1).getPickerViewText();
                        String opt2tx = options2Items.get(options1).get(options2);
                        String opt3tx = options3Items.get(options1).get(options2).get(options3);
                        String tx = opt1tx + opt2tx + opt3tx;

                        addr_param = options1Items.get(options1).getPickerViewText().replace(" ", "") + " " +
                                options2Items.get(options1).get(options2).replace(" ", "") + " " +
                                options3Items.get(options1).get(options2).get(options3).replace(" ", "");

                        province = options1Items.get(options1).getPickerViewText().replace(" ", "");
                        city = options2Items.get(options1).get(options2).replace(" ", "");
                        area = options3Items.get(options1).get(options2).get(options3).replace(" ", "");

                        homeTv.setText(tx);
                    }
                })
                        .setSubmitColor(Color.parseColor("#FC8609"))
                        .setCancelColor(Color.parseColor("#222222"))
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
                break;
            }
            case R.id.tv_married:
                if (marryList == null || marryList.isEmpty()) {
                    break;
                }
                marryPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        marryTv.setText(marryList.get(options1).title);
                    }
                }).build();
                marryPicker.setPicker(marryList);
                marryPicker.show();
                break;
            // Checks run in a fixed order and stop at the first empty field with its own toast, so
            // only one message appears per tap. WeChat, jiaoyou and other are never checked.
            case R.id.tv_sure: {
                //上传信息
                if (TextUtil.isNull(header)) {
                    ToastUtils.showShort("请上传头像");
                    return;
                }
                if (TextUtil.isNull(nickEd.getText().toString())) {
                    ToastUtils.showShort("请填写昵称");
                    return;
                }
                if (TextUtil.isNull(nameEd.getText().toString())) {
                    ToastUtils.showShort("请填写姓名");
                    return;
                }
                if (TextUtil.isNull(sexTv.getText().toString())) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (TextUtil.isNull(birthTv.getText().toString())) {
                    ToastUtils.showShort("请选择出生年月");
                    return;
                }
                if (TextUtil.isNull(ageEd.getText().toString())) {
                    ToastUtils.showShort("请填写年龄");
                    return;
                }

                if (TextUtil.isNull(heightEd.getText().toString())) {
                    ToastUtils.showShort("请填写身高");
                    return;
                }

                if (TextUtil.isNull(educationTv.getText().toString())) {
                    ToastUtils.showShort("请选择学历");
                    return;
                }

                if (TextUtil.isNull(marryTv.getText().toString())) {
                    ToastUtils.showShort("请选择婚姻状况");
                    return;
                }

                if (TextUtil.isNull(incomeTv.getText().toString())) {
                    ToastUtils.showShort("请选择月收入");
                    return;
                }

                if (TextUtil.isNull(houseTv.getText().toString())) {
                    ToastUtils.showShort("请选择购房情况");
                    return;
                }

                if (TextUtil.isNull(carTv.getText().toString())) {
                    ToastUtils.showShort("请选择购车情况");
                    return;
                }

                if (TextUtil.isNull(companyTv.getText().toString())) {
                    ToastUtils.showShort("请选择工作地址");
                    return;
                }

                if (TextUtil.isNull(homeTv.getText().toString())) {
                    ToastUtils.showShort("请选择家庭地址");
                    return;
                }

                if (TextUtil.isNull(familyEd.getText().toString())) {
                    ToastUtils.showShort("请添加家庭成员");
                    return;
                }
                if (!hasPhoto()) {
                    ToastUtils.showShort("请上传照片");
                    return;
                }
                InfoPerfectPost infoPerfectPost = new InfoPerfectPost(new AsyCallBack<InfoPerfectPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, InfoPerfectPost.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        // Clears any pending toast before showing the server message. A caller
                        // that passed "list" as false is also sent on to GoTombActivity. The
                        // default is true, so in that case the screen just closes.
                        ToastUtils.cancel();
                        ToastUtils.showShort(toast);
                        if (!getIntent().getBooleanExtra("list", true)) {
                            startActivity(new Intent(context, GoTombActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.showShort(toast);
                    }
                });
                // member_id is set only when the profile load returned one; otherwise the post
                // keeps its own default.
                if (!member_id.isEmpty()) {
                    infoPerfectPost.member_id = member_id;
                }
                infoPerfectPost.avatar = header;
                infoPerfectPost.nickname = nickEd.getText().toString();
                infoPerfectPost.truename = nameEd.getText().toString();
                // Maps the displayed text back to the code: any text containing 男 becomes "1",
                // everything else becomes "2".
                infoPerfectPost.sex = sexTv.getText().toString().contains("男") ? "1" : "2";
                infoPerfectPost.age = ageEd.getText().toString();
                infoPerfectPost.birthday = birthTv.getText().toString();
                infoPerfectPost.wechat_code = wxEd.getText().toString();//微信
                infoPerfectPost.height = heightEd.getText().toString();
                infoPerfectPost.education = educationTv.getText().toString();
                infoPerfectPost.marriage = marryTv.getText().toString();
                infoPerfectPost.income = incomeTv.getText().toString();
                infoPerfectPost.house = houseTv.getText().toString();
                infoPerfectPost.car = carTv.getText().toString();
                infoPerfectPost.work_address = companyTv.getText().toString();
                infoPerfectPost.home_address = homeTv.getText().toString();
                infoPerfectPost.family = familyEd.getText().toString();
                infoPerfectPost.jiaoyou = jiaoyouEd.getText().toString();
                infoPerfectPost.other = otherEd.getText().toString();
                // hasPhoto has already passed, so list holds at least one entry and this branch is
                // the one taken.
                if (list.size() > 0) {
                    pics = "";
                    picsOld = "";
                    // One request uploads every local file together. The profile is sent only from
                    // this success callback. Example: remote entries R1 and R2 plus local file L
                    // give picsOld "R1,R2,", picArr [L], and multiple_file "R1,R2," followed by
                    // the returned URL.
                    UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            pics = info.fileurl;
                            Log.e("----url", pics + "//" + info.fileurl);
                            if (picsOld.isEmpty()) {
                                infoPerfectPost.multiple_file = pics;
                            } else {
                                infoPerfectPost.multiple_file = picsOld + pics;
                            }
                            infoPerfectPost.execute(context);
                        }
                    });
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtil.isNull(list.get(i).path)) {
                            // A path containing "http" is treated as already on the server and
                            // reused. Any other non-empty path is read as a local file and
                            // uploaded.
                            if (list.get(i).path.contains("http")) {
                                picsOld += list.get(i).path + ",";
                            } else {
                                uploadPicPost.picArr.add(new File(list.get(i).path));
                            }
                        }
                    }
                    uploadPicPost.execute(context);
                } else {
                    infoPerfectPost.execute(context);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Removes the last entry on the assumption that it is the empty slot. Example: [p1,
            // slot] plus one selected image gives [p1, s1]; its size 2 is under 3, so a new slot
            // is appended.
            list.remove(list.size() - 1);
            for (int i = 0; i < path.size(); i++) {
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                buttonVideoItem.path = path.get(i);
                list.add(buttonVideoItem);
            }
            if (list.size() < 3) {
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                list.add(buttonVideoItem);
            }
            pictureAdapter.notifyDataSetChanged();
        }

        if (requestCode == CODE_CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Camera output is cropped to a 1:1 aspect ratio at 480x480 into a new timestamp-named
            // file in the crop cache folder. cropImageUri must be kept for the crop-result branch.
            fileCropUri = new File(MyApplication.getInstance().getCameraCropCacheFodler() + System.currentTimeMillis() + ".jpg");
            cropImageUri = Uri.fromFile(fileCropUri);
            PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
        } else if (requestCode == CODE_RESULT_REQUEST && resultCode == RESULT_OK) {
            // Uploads the cropped file with a fresh uploader. header changes only when the upload
            // succeeds, and headerIv is not updated in this branch.
            String path = MyImageUtil.getRealFilePath(this, cropImageUri);
            Log.e("onActivityResult-path: ", path);
            headerApi = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                    super.onSuccess(toast, type, info);
                    header = info.fileurl;
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    ToastUtils.showShort(toast);
                }
            });
            headerApi.picArr.add(new File(path));
            headerApi.execute(context);
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            // An album pick can return no data; the toast and return avoid reading getData from a
            // null intent.
            if (data == null) {
                ToastUtils.showLong("照片内容可能出现错误");
                return;
            }
            Uri newUri = data.getData();
            fileCropUri = new File(MyApplication.getInstance().getCameraCropCacheFodler() + System.currentTimeMillis() + ".jpg");
            cropImageUri = Uri.fromFile(fileCropUri);
            // Album picks go through the same square 480x480 crop as camera shots, so both end in
            // the CODE_RESULT_REQUEST branch.
            PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen is what invokes the @PermissionSuccess(requestCode = 100)
        // method below once the grant arrives.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        MyApplication.INSTANCE.initAppRoot(this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {
            }
        }, 0L);
        HeadDialog headDialog = new HeadDialog(context) {
            @Override
            public void onAlbum() {
                getAlbum();
            }

            @Override
            public void onCamera() {
                startCamera();
            }
        };
        headDialog.show();
    }

    /* *
     * 获取相册图片
     */
    public void getAlbum() {
        // Picks one image from external media storage. The result returns with code 201 and is
        // cropped before upload.
        Intent getAlbum = new Intent(Intent.ACTION_PICK);
        getAlbum.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(getAlbum, 201);
    }

    /**
     * Needs external storage. The capture file is timestamp-named in the crop cache folder; on API
     * 24 and above the file URI is swapped for a FileProvider content URI with authority
     * "<package>.fileprovider", since file URIs cannot be handed to the camera app there.
     */
    public void startCamera() {
        if (PhotoUtils.hasSdcard()) {
            fileUri = new File(MyApplication.getInstance().getCameraCropCacheFodler() + System.currentTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(fileUri);
            //拍照启动Activity不会自动产生Uri对象，所以需要使用指定的Provider来获取
            //因为Android 7.0对权限管理上更加的严格，所以需要添加FileProvider获取
            if (Build.VERSION.SDK_INT >= 24) {//如果在Android7.0以上,使用FileProvider获取Uri
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", fileUri);
            }
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            UtilToast.show("设备没有SD卡");
        }
    }


    /**
     * Chooses the permission set for this device, requests it, and opens the selector only if
     * every permission is granted. A denial falls through to the library's default handling.
     */
    private void checkPermission() {
        // Android 13及以上
        String[] permissions;
        int targetSdkVersion = getApplicationContext().getApplicationInfo().targetSdkVersion;
        // If either the target SDK or the device is at API 33 or above, media-image and camera
        // permissions are requested. Otherwise API 30 to 32 ask for full storage management plus
        // camera, and older versions ask for read, write and camera.
        if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
            };
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissions = new String[]{
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
            } else {
                permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                };
            }
        }
        XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    showPhoto();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
            }
        });
    }
    /**
     * Opens a one-image gallery with previews off. Picked files are copied into the app sandbox
     * and compressed with Luban, with files under the ignoreBy threshold left as they are. The
     * result is shown immediately and uploaded as the new avatar.
     */
    private void showPhoto() {
        //相册启动配置
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()) //图片
                .setMaxSelectNum(1) //最大选择数量
                .isPreviewImage(false) //预览
                .isPreviewAudio(false) //音频预览
                .isPreviewVideo(false) //视频预览
                .isPreviewFullScreenMode(false) //预览全屏幕
                .setImageEngine(GlideEngine.createGlideEngine()) //引擎Glide
                .setSandboxFileEngine((context, srcPath, mineType, call) -> call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)))
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(1000).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }
                            @Override
                            public void onSuccess(String source, File compressFile) {
                                //压缩成功之后 直接传入filepath给 File
                                if (call != null) {
                                    // Reports the compressed file's path under the source key, so
                                    // the selector can mark the media as compressed.
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }
                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // A null path on error tells the selector that compression
                                    // produced nothing, leaving the media uncompressed so the
                                    // fallback paths below are used.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            String realPath;
                            // Path priority: the compressed file first, then the sandbox copy,
                            // then the original real path.
                            if (media.isCompressed()) {  // 压缩过,将 压缩过的地址给 首先
                                realPath = media.getCompressPath();
                            } else {    //没有压缩过 ，
                                if (TextUtils.isEmpty(media.getSandboxPath())) { //判断一下 沙盒地址是否有，
                                    realPath = media.getRealPath();//没有就用真实路径
                                } else {
                                    realPath = media.getSandboxPath(); //有就用沙盒路径
                                }
                            }
                            // The preview updates at once, but header changes only when the upload
                            // succeeds, so a submit before then still sends the previous avatar
                            // URL.
                            GlideLoader.getInstance().get(context, realPath, headerIv, R.mipmap.my_default_big);
                            // headerApi is reused across picks, so clearing picArr keeps earlier
                            // files from being uploaded again.
                            headerApi.picArr.clear();
                            headerApi.picArr.add(new File(realPath));
                            headerApi.execute(context);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        ToastUtils.cancel();
    }
}
