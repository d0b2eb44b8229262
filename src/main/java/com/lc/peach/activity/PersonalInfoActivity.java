/*
 * Shows and edits the user's profile: on start it registers for EventBus, requests the profile and
 * fills the avatar, username, nickname, sex and masked phone rows from the reply. Taps go through
 * onClick: the avatar row asks for consent, then for permissions, then opens a one-image picker
 * whose file is uploaded by uploadPicPost, and the returned URL is saved through
 * sexAndNicknamePost1. The sex row saves through sexAndNicknamePost, while the nickname and
 * membership rows open other screens. Successful avatar saves and nickname events refresh the view
 * and post a UserInfo event via setBro, and the EventBus registration made in initView is released
 * in onDestroy.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.ChangeAvatarPost;
import com.lc.peach.conn.ChangeSexAndNicknamePost;
import com.lc.peach.conn.GetInfomationPost;
import com.lc.peach.conn.UploadPicPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.dialog.HeadDialog;
import com.lc.peach.dialog.PermissionAffirmDialog;
import com.lc.peach.dialog.SexDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.MyInfomationChange;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.utils.GlideEngine;
import com.lc.peach.utils.PhotoUtils;
import com.lc.peach.view.CircleImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.personal_rl_iv)
    RelativeLayout mPersonalRlIv;
    @BindView(R.id.personal_rl_hym)
    RelativeLayout mPersonalRlHym;
    @BindView(R.id.personal_rl_nickname)
    RelativeLayout mPersonalRlNickname;
    @BindView(R.id.person_avatar_img)
    CircleImageView avatarImg;
    @BindView(R.id.personal_rl_hyma)
    RelativeLayout mPersonalRlHyma;
    @BindView(R.id.personal_rl_sex)
    RelativeLayout mPersonalRlSex;
    @BindView(R.id.personal_phone)
    TextView phone;

    private static final int CODE_RESULT_REQUEST = 162;
    private Uri imageUri;
    private Uri cropImageUri;

    private AffirmDialog affirmDialog;

    /**
     * Request code that startCamera hands to PhotoUtils.takePicture.
     */
    public static final int CODE_CAMERA_REQUEST = 161;

    /**
     * Output file of the latest startCamera call; each call replaces it with a new file named by
     * the current time.
     */
    private File fileUri = null;
    private File fileCropUri = null;

    /**
     * The success handler writes into bound views, so this request must run only after
     * ButterKnife.bind in initView.
     */
    private GetInfomationPost getInfomationPost = new GetInfomationPost(new AsyCallBack<GetInfomationPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, GetInfomationPost.Info info) throws Exception {
            // Only code 0 updates the screen. An empty avatar shows the default image and clears
            // the saved avatar; any other URL is loaded through GlideLoader and saved. Each row's
            // value TextView must be its second child (index 1), and a sex of "0" shows 女 while
            // any other value shows 男.
            if (info.code == 0) {
                if (info.avatar.equals("")) {
                    avatarImg.setImageResource(R.mipmap.my_default_big);
                    MyApplication.basePreferences.saveAvatar("");
                } else {
                    GlideLoader.getInstance().get(context, info.avatar, avatarImg, R.mipmap.my_default_big);
                    MyApplication.basePreferences.saveAvatar(info.avatar);
                }
                ((TextView) mPersonalRlHym.getChildAt(1)).setText(info.username);
                ((TextView) mPersonalRlNickname.getChildAt(1)).setText(info.nickname);
                ((TextView) mPersonalRlSex.getChildAt(1)).setText(info.sex.equals("0") ? "女" : "男");
                // Masks the middle four digits of an 11-digit run, so 12345678901 becomes
                // 123****8901; a string without eleven consecutive digits is left as it is.
                phone.setText(info.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        }
    });

    /**
     * On code 0 it shows the upload toast, refetches the profile with execute(false) rather than
     * the execute(context, true) used at start, and broadcasts through setBro.
     */
    private ChangeAvatarPost changeAvatarPost = new ChangeAvatarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object object, Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort("上传成功");
                getInfomationPost.execute(false);
                setBro();
            }
        }
    });

    /**
     * Used by SexDialog. The sex code passed to execute comes back as object, so "1" labels the
     * row with the man string and any other value with the woman string.
     */
    public ChangeSexAndNicknamePost sexAndNicknamePost = new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object object, Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort("性别更换成功");
                ((TextView) mPersonalRlSex.getChildAt(1)).setText(((String) object).equals("1") ? getResources().getString(R.string.man) : getResources().getString(R.string.woman));
            }
        }
    });

    //上传头像
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            // First step of saving an avatar: the uploaded file's URL goes to sexAndNicknamePost1
            // with other set to "avatar", and that second request stores it.
            sexAndNicknamePost1.other = "avatar";
            sexAndNicknamePost1.avatar = info.fileurl;
            sexAndNicknamePost1.execute();
        }
    });

    /**
     * Second step of saving an avatar. On code 0 it refetches the profile so the new avatar is
     * drawn, then broadcasts the user info.
     */
    public ChangeSexAndNicknamePost sexAndNicknamePost1 = new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object object, Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort("上传成功");
                getInfomationPost.execute(false);
                setBro();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        initView();
    }


    public void initView() {
        ButterKnife.bind(this);
        setTitleName("个人资料");
        // Paired with the unregister in onDestroy. EventBus throws if the same instance registers
        // twice, so this must stay out of code that can run more than once per instance.
        EventBus.getDefault().register(this);
        onRelationID();
        getInfomationPost.execute(context,true);
    }

    /**
     * Runs on the main thread because it writes to a TextView; it updates the nickname row from
     * the event and then rebroadcasts the user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyInfomationChange myInfomationChange) {
        ((TextView) mPersonalRlNickname.getChildAt(1)).setText(myInfomationChange.nickname);
        setBro();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Hands the result to PermissionGen so it can call the matching @PermissionSuccess method,
        // such as onCamera for code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        // initAppRoot is called with 0 and an empty callback before the dialog opens, so nothing
        // waits for its result.
        MyApplication.INSTANCE.initAppRoot(this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {

            }
        },0);

        // The camera choice runs startCamera and the album choice runs getAlbum.
        new HeadDialog(context) {
            @Override
            public void onCamera() {
                startCamera();
            }

            @Override
            public void onAlbum() {
                getAlbum();
            }
        }.show();
    }

    /**
     * Posts state 1 with the saved token so other EventBus subscribers can refresh; called after
     * each successful avatar save and on nickname events.
     */
    public void setBro() {
        UserInfo userInfo = new UserInfo();
        userInfo.state = 1;
        userInfo.token = MyApplication.basePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }

    @OnClick({R.id.personal_rl_iv, R.id.personal_rl_hym, R.id.personal_rl_nickname, R.id.personal_rl_hyma, R.id.personal_rl_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar flow starts with an explanatory dialog, and only its affirm button goes
            // on to the system permission request in checkPermission.
            case R.id.personal_rl_iv:
                //头像
                PermissionAffirmDialog permissionAffirmDialog = new PermissionAffirmDialog(this,
                        getString(R.string.person_info_permission_title),
                        getString(R.string.person_info_permission_detail)) {
                    @Override
                    public void onAffirm() {
                        checkPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                permissionAffirmDialog.show();
                break;
            // Passes the nickname currently shown so the next screen starts with it.
            case R.id.personal_rl_nickname:
                //昵称
                startActivity(new Intent(context, NickNameActivity.class)
                        .putExtra("nickname", ((TextView) mPersonalRlNickname.getChildAt(1)).getText().toString()));
                break;
            // The page URL carries the stored parameter value from basePreferences as its query
            // string.
            case R.id.personal_rl_hyma:
                //会员卡
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("goods_name", "会员卡")
                        .putExtra("file", "https://online.shop.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter())
                        .putExtra("type", "1"));
                break;
            case R.id.personal_rl_sex:
                //性别
                SexDialog sexDialog = new SexDialog(this) {
                    @Override
                    protected void onMan() {
                        // The code is also passed to execute so the success handler gets it back
                        // as object and can label the row.
                        sexAndNicknamePost.other = "sex";
                        sexAndNicknamePost.sex = "1";
                        sexAndNicknamePost.execute(context, sexAndNicknamePost.sex);
                    }

                    @Override
                    protected void onWoman() {
                        sexAndNicknamePost.other = "sex";
                        sexAndNicknamePost.sex = "0";
                        sexAndNicknamePost.execute(context, sexAndNicknamePost.sex);
                    }
                };
                sexDialog.show();
                break;
        }
    }

    //获取相册
    public void getAlbum() {
        // Picks from the shared image store under request code 201.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openAlbumIntent, 201);
    }

    //获取相机
    public void startCamera() {
        if (PhotoUtils.hasSdcard()) {
            // The file name comes from the current time in milliseconds, so each call writes a new
            // file in the camera cache folder.
            fileUri = new File(MyApplication.getInstance().getCameraCropCacheFodler() + System.currentTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(fileUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", fileUri);
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            UtilToast.show("设备没有SD卡");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to BaseActivity; the picker in showPhoto returns its result through its
        // own listener.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求权限
     */
    private void checkPermission() {
        String[] permissions;
        // The media-images permission is chosen if either the app targets API 33+ or the device
        // runs 33+. An API 31 device with target 31 takes the MANAGE_EXTERNAL_STORAGE branch, and
        // an API 29 device asks for read and write storage. CAMERA is requested in every branch.
        int type = getApplicationContext().getApplicationInfo().targetSdkVersion;
        if (type >= 33 || Build.VERSION.SDK_INT >= 33) {
            //Android 13+
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android 11+
            permissions = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"};
        } else {
            //Android 11-
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
        XXPermissions.with(this).permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The picker opens only when every requested permission is granted; a
                        // partial grant does nothing here.
                        if (allGranted) {
                            showPhoto();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A denial falls back to the library's default handling.
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    }
                });
    }

    private void showPhoto() {
        // Opens images only, at most one, with no previews. Thumbnails load through Glide, picks
        // are copied into the app sandbox, and Luban compresses each file except those under its
        // ignoreBy(1000) threshold.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isPreviewImage(false)
                .isPreviewAudio(false)
                .isPreviewVideo(false)
                .isPreviewFullScreenMode(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> call.onCallback(srcPath,
                        SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)))
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source)
                        .ignoreBy(1000)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // call is checked for null before the compressed path is reported.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // A failed compression reports a null path for the source instead
                                // of ending the pick.
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Because setMaxSelectNum(1) is set, this loop runs at most once per pick.
                        for (final LocalMedia media : result) {
                            String path;
                            // Prefers the compressed file, then the sandbox copy, and then the
                            // real path; for example, an uncompressed pick with an empty sandbox
                            // path uses getRealPath.
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else {
                                path = TextUtils.isEmpty(media.getSandboxPath()) ? media.getRealPath() : media.getSandboxPath();
                            }

                            // changeAvatarPost is sent alongside the upload; its success handler
                            // also shows the toast, refetches the profile and broadcasts, as
                            // sexAndNicknamePost1's does.
                            changeAvatarPost.execute(this);
                            // picArr is cleared so only the newly picked image is uploaded.
                            uploadPicPost.picArr.clear();
                            uploadPicPost.picArr.add(new File(path));
                            uploadPicPost.execute();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

}
