/*
 * Runs an insurance exchange form. On start it loads the insurance type names from the server into
 * list, and tapping the type field opens a picker that swaps between a vehicle licence photo row
 * and an ID row. Submitting checks the name and phone, fills the shared insuranceChangePost and
 * sends it. The photo flow chains several callbacks: the picture label opens a permission prompt,
 * request 100 leads to onCamera, and the album (201) or camera (CODE_CAMERA_REQUEST) result goes
 * to a 480×480 crop (CODE_RESULT_REQUEST). Upload then stores the returned URL in carPic, which
 * the car insurance submit requires.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.InsuranceChangePost;
import com.lc.peach.conn.InsuranceTypeListPost;
import com.lc.peach.conn.UploadPicPost;
import com.lc.peach.dialog.HeadDialog;
import com.lc.peach.dialog.InsureceListDialog;
import com.lc.peach.dialog.PermissionAffirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.MyImageUtil;
import com.lc.peach.utils.PhotoUtils;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class InsuranceActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult: a camera result starts a crop, and a crop result
     * starts the upload.
     */
    public static final int CODE_CAMERA_REQUEST = 0xa1;   //拍照
    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * Filled only when the type list request succeeds; until then a tap on the type field returns
     * without opening the picker.
     */
    List<CheckBean> list = new ArrayList<>();

    @BindView(R.id.tv_type)
    TextView typeTv;

    @BindView(R.id.ed_name)
    EditText nameEd;

    @BindView(R.id.ed_tel)
    EditText telEd;

    @BindView(R.id.tv_pic)
    TextView picTv;

    @BindView(R.id.tv_change)
    TextView changeTv;

    @BindView(R.id.ed_id)
    EditText idEd;

    @BindView(R.id.ll_id)
    LinearLayout ll_id;

    @BindView(R.id.ll_car)
    LinearLayout ll_car;
    /**
     * Set in startCamera and read later in onActivityResult as the crop source, so it must outlive
     * the camera round trip.
     */
    private Uri imageUri;
    /**
     * Replaced each time a crop starts and read when the crop result comes back, so only the
     * latest crop is uploaded.
     */
    private Uri cropImageUri;
    private File fileUri = null;
    private File fileCropUri = null;

    /**
     * Server URL of the uploaded licence photo; while empty, a car insurance submit is refused.
     */
    private String carPic = "";

    /**
     * One request object is reused across submits, and the change click sets its fields right
     * before execute. On success it shows the toast and closes the screen; on failure it stays
     * open so the user can retry.
     */
    InsuranceChangePost insuranceChangePost = new InsuranceChangePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            super.onSuccess(toast, type, info);
            ToastUtils.showShort(toast);
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);
        }
    });

    String realFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurece);

        initView();
    }

    public void initView() {
        ButterKnife.bind(this);

        setTitleName("保险兑换");

        // Each returned name becomes a CheckBean, with only the 车险 (car insurance) entry
        // pre-checked; for example, a result of [车险, 医疗保险] gives two beans, the first checked.
        new InsuranceTypeListPost(new AsyCallBack<InsuranceTypeListPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, InsuranceTypeListPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                for (int i = 0; i < info.result.size(); i++) {
                    CheckBean checkBean = new CheckBean();
                    checkBean.name = info.result.get(i);
                    if (info.result.get(i).equals("车险")) {
                        checkBean.check = true;
                    } else {
                        checkBean.check = false;
                    }
                    list.add(checkBean);
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        }).execute(true);

        typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("---???", list.size() + "...");
                if (list == null || list.size() <= 0) {
                    return;
                }
                InsureceListDialog insureceListDialog = new InsureceListDialog(InsuranceActivity.this, list);
                insureceListDialog.setOnInsuranceListener(new InsureceListDialog.OnInsuranceListener() {
                    @Override
                    public void onSelect(CheckBean checkBean) {
                        // Shows the chosen name, which submit later reads back to pick the type
                        // code. Car insurance shows the licence row; any other type shows the ID
                        // row.
                        typeTv.setText(checkBean.name);
                        if (checkBean.name.equals("车险")) {
                            ll_car.setVisibility(View.VISIBLE);
                            ll_id.setVisibility(View.GONE);
                        } else {
                            ll_car.setVisibility(View.GONE);
                            ll_id.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                insureceListDialog.show();
            }
        });

        changeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure. A phone number must be
                // exactly 11 characters and start with "1": "13800000000" passes, while
                // "23800000000" fails the first-digit check.
                if (TextUtils.isEmpty(typeTv.getText().toString())) {
                    ToastUtils.showShort("请选择保险类型");
                    return;
                }
                if (TextUtils.isEmpty(nameEd.getText().toString())) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(telEd.getText().toString())){
                    ToastUtils.showShort("请输入手机号!");
                    return;
                }
                if(!(telEd.getText().toString().length()==11)){
                    ToastUtils.showShort("请输入合法手机号");
                    return;
                }
                if(!(telEd.getText().toString().substring(0,1).equals("1"))){
                    ToastUtils.showShort("请输入合法手机号");
                    return;
                }
                insuranceChangePost.name = nameEd.getText().toString();
                insuranceChangePost.phone = telEd.getText().toString();
                // Car insurance sends type "2" with the uploaded licence URL, and medical
                // insurance sends type "1" with the ID text. Any other label sets none of these
                // fields, so the post keeps whatever an earlier submit set.
                if (typeTv.getText().toString().equals("车险")) {
                    if (TextUtils.isEmpty(carPic)) {
                        ToastUtils.showShort("请上传行车证");
                        return;
                    }
                    insuranceChangePost.type = "2";
                    insuranceChangePost.vehicle_licence = carPic;
                } else if (typeTv.getText().toString().equals("医疗保险")) {
                    insuranceChangePost.type = "1";
                    insuranceChangePost.idcard = idEd.getText().toString();
                }

                insuranceChangePost.execute(true);

            }
        });

        picTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title =
                        InsuranceActivity.this.getString( R.string.person_info_permission_title );
                String detail =
                        InsuranceActivity.this.getString( R.string.person_info_permission_detail );
                // Only after the user confirms does PermissionGen ask for storage and camera under
                // code 100; when they are granted, the annotated onCamera runs.
                new PermissionAffirmDialog( InsuranceActivity.this, title, detail ){
                    @Override
                    public void onAffirm() {
                        PermissionGen.with( InsuranceActivity.this )
                                .addRequestCode(100)
                                .permissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA

                                )
                                .request();
                    }
                    @Override
                    public void onCancel() {
                    }
                }.show();
            }
        });
    }

    /**
     * Invoked by PermissionGen once request 100 is granted; it then lets the user choose between
     * the album and the camera.
     */
    @PermissionSuccess(requestCode = 100)
    public void onCamera(){
        AppApplication.OnAppRootCallBack appRootCallBack = new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {

            }
        };

        MyApplication.INSTANCE.initAppRoot(this,appRootCallBack,0);
        new HeadDialog( context ){
            @Override
            public void onAlbum() {
                getAlbum();
            }

            @Override
            public void onCamera() {
                startCamera();
            }
        }.show();
    }

    /**
     * 打开相册
     */
    public void getAlbum() {
        // The picked image comes back under request code 201 with its URI in the result data.
        Intent getAlbum = new Intent( Intent.ACTION_PICK);
        getAlbum.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(getAlbum, 201);
    }

    public void startCamera(){
        if (PhotoUtils.hasSdcard()) {
            // The file name is the current time in milliseconds inside the crop cache folder, so
            // each shot gets a new file.
            fileUri = new File(MyApplication.getInstance().getCameraCropCacheFodler() + System.currentTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(fileUri);
            //通过FileProvider创建一个content类型的Uri
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", fileUri);
            }
            PhotoUtils.takePicture(InsuranceActivity.this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            UtilToast.show("设备没有SD卡");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );

        if (requestCode == CODE_CAMERA_REQUEST && resultCode == RESULT_OK) {
            fileCropUri = new File(MyApplication.getInstance().getCameraCropCacheFodler() + System.currentTimeMillis() + ".jpg");
            cropImageUri = Uri.fromFile(fileCropUri);
            // Crops the photo at imageUri to a 1:1 aspect ratio with a 480×480 output written to a
            // new cache file.
            PhotoUtils.cropImageUri(InsuranceActivity.this, imageUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
        } else if (requestCode == CODE_RESULT_REQUEST && resultCode == RESULT_OK) {
            // Turns the crop URI back into a file path, because the upload takes a File.
            String path = MyImageUtil.getRealFilePath(InsuranceActivity.this,cropImageUri);
            Log.e("onActivityResult-path: ", path );
            Upload(path);
        } else if (requestCode == 201 && resultCode == RESULT_OK ) {

            // A pick can report success without data, so this warns the user instead of cropping.
            if (data == null) {
                ToastUtils.showLong("照片内容可能出现错误");
                return;
            }
            fileCropUri = new File(MyApplication.getInstance()
                    .getCameraCropCacheFodler() + System.currentTimeMillis() + ".jpg");
            cropImageUri = Uri.fromFile(fileCropUri);
            Uri uri = data.getData();

            // The album image goes through the same crop as a camera shot, so both paths end in
            // the upload branch.
            PhotoUtils.cropImageUri(InsuranceActivity.this, uri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
        }
    }

    /**
     * Posts the single cropped file with type "insurance". On success the returned URL replaces
     * carPic and the label shows 已上传 (uploaded), so a new upload overwrites the previous one.
     */
    private void Upload(String real) {
        Log.e("---realxxxx", real);

        UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                carPic = info.fileurl;
                picTv.setText("已上传");

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        uploadPicPost.type = "insurance";
        Log.e("---real", real);

        uploadPicPost.picArr.add(new File(real));
        uploadPicPost.execute(context, true);
    }

    /**
     * Picker entry: name is the type label that is shown and compared, and check marks the
     * selected entry.
     */
    public class CheckBean {
        public String name;
        public boolean check;
    }

}
