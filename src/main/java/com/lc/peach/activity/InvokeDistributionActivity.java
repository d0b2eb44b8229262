/*
 * Shows an invitation image and lets the user share it or save it to the gallery. On creation it
 * posts a distribution id and, on a code 0 reply, loads the returned image address into
 * mInvokeDisUrl and keeps it in url. The share dialog, the image dialog and the download all
 * depend on url being set first. With the "receive" extra, an inviter banner appears whose button
 * sends the user to applying as a spokesperson or to product selection. Saving asks for storage
 * permissions, downloads on a worker thread and reports back through handler messages.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.InvokeDisPost;
import com.lc.peach.dialog.DistributionShareDialog;
import com.lc.peach.dialog.ShareImageDialog;
import com.lc.peach.entity.InvokeUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class InvokeDistributionActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.title_right_name)
    TextView mTitleRightName;
    @BindView(R.id.invoke_dis_url)
    ImageView mInvokeDisUrl;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.good_recommend_iv)
    RoundedImageView riv;
    @BindView(R.id.good_recommend_name)
    TextView tv_name;
    @BindView(R.id.good_recommend_cwdyr)
    TextView tv_cwdyr;

    /**
     * Only a reply code of 0 sets url; any other code leaves it null, so neither dialog can be
     * created later because both check TextUtils.isEmpty(url).
     */
    public InvokeDisPost invokeDisPost = new InvokeDisPost(new AsyCallBack<InvokeUrl>() {
        @Override
        public void onSuccess(String toast, int type, InvokeUrl invokeUrl) throws Exception {
            if (invokeUrl.code == 0) {
                url = "https://online.example/" + invokeUrl.data.combination;
                GlideLoader.getInstance().get(context, url, mInvokeDisUrl, 0);
            }
        }
    });
    /**
     * Written only by the post callback above and read by both dialogs and by the permission
     * success path that starts the download.
     */
    public String url;
    /**
     * Created lazily on the first right-title click after url is set, then reused.
     */
    public DistributionShareDialog distributionShareDialog;
    /**
     * Built on the first onClick after url is set and reused afterward, so later clicks keep the
     * url it was created with.
     */
    public ShareImageDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoke_distribution);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.invoke));
        setRightName("分享");
        String avatar = getIntent().getStringExtra("avatar");
        boolean receive = getIntent().getBooleanExtra("receive", false);
        String nickname = getIntent().getStringExtra("nickname");
        String superiorId = getIntent().getStringExtra("superiorId");
        // The id must be assigned before execute sends the request: when receive is true the
        // inviter's superiorId is used, otherwise the "id" extra.
        invokeDisPost.distribution_id = receive ? superiorId : getIntent().getStringExtra("id");
        invokeDisPost.execute(true);
        if (receive) {
            rl.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(avatar, riv, R.mipmap.my_default_big);
            tv_name.setText(nickname + "邀请您成为代言人");
            // The token is read once here, so the choice between going through login first and
            // calling go() directly is fixed for this screen's lifetime.
            if (MyApplication.basePreferences.getToken().equals("")) {
                tv_cwdyr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty token opens the login check with request code 200, and go()
                        // runs only from the login callback.
                        LoginActivity.CheckLoginStartActivity(InvokeDistributionActivity.this, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String token) {
                                go();
                            }
                        }, 200);
                    }
                });
            } else {
                tv_cwdyr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        go();
                    }
                });
            }
        } else {
            rl.setVisibility(View.GONE);
        }
    }

    private void go() {
        // A stored distribution id of "0" means the user is not yet a spokesperson; any other
        // value sends them to product selection.
        if (MyApplication.basePreferences.getDistributionId().equals("0")) {
            startVerifyActivity(SpokespersonActivity.class);   //不是代言人的去代言人申请页
        } else {
            startVerifyActivity(EndorsementGoodActivity.class);//是代言人去选品
        }
    }

    public void onClick() {
        if (shareDialog == null && !TextUtils.isEmpty(url)) {
            shareDialog = new ShareImageDialog(context, url);
            shareDialog.setShareDownListener(new ShareImageDialog.ShareDownListener() {
                @Override
                public void OnDown() {
                    // Request code 100 must match the @PermissionSuccess code on onCamera, or the
                    // grant never starts the download.
                    PermissionGen.with(InvokeDistributionActivity.this)
                            .addRequestCode(100)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request();

                }
            });
        }
        if (shareDialog != null) {
            shareDialog.show();
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code when all permissions are granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        // The download starts only from this callback's onSuccess, so if initAppRoot never
        // succeeds nothing is saved.
        MyApplication.INSTANCE.initAppRoot(this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {
                onDownLoad(url);
            }
        }, 0);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtils.showShort("成功保存到相册");
                    break;
                case 2:
                    ToastUtils.showShort("保存失败");
                    break;
            }
        }
    };
    /**
     * These two values must stay equal to the case labels 1 and 2 in handleMessage.
     */
    int MSG_VISIBLE = 1;
    private int MSG_ERROR = 2;

    private void onDownLoad(String imageUrl) {

        // Both callbacks run on the worker thread, so they only post a message and leave the toast
        // to the handler.
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(), imageUrl, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                Message message = new Message();
                message.what = MSG_VISIBLE;
                if (handler != null) {
                    // A zero delay queues the message at once; it moves the result from the worker
                    // thread to the main thread.
                    handler.sendMessageDelayed(message, 0);
                }
            }

            @Override
            public void onDownLoadFailed() {
                Message message = new Message();
                message.what = MSG_ERROR;
                if (handler != null) {
                    handler.sendMessageDelayed(message, 0);
                }
            }
        });
        // Runs on a separate thread because the Glide get() call in run blocks until the image is
        // loaded.
        new Thread(service).start();
    }

    /**
     * 下载图片的回调接口
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadFailed();
    }

    /**
     * 下载图片的线程
     */
    class DownLoadImageService implements Runnable {
        private ImageDownLoadCallBack callBack;
        private String url;
        private Context context;
        /**
         * Set by saveImageToGallery; run checks that it still exists to decide between success and
         * failure.
         */
        private File currentFile;

        public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
            this.context = context;
        }

        @Override
        public void run() {
            Bitmap bitmap = null;
            try {
                // SIZE_ORIGINAL in both dimensions asks for the full-size bitmap, and get() waits
                // for it on this thread.
                bitmap = Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .into(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL)
                        .get();
                if (bitmap != null) {
                    saveImageToGallery(context, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Success needs both a decoded bitmap and a file still on disk; saveImageToGallery
                // deletes the file when compressing or closing fails, so a failed write is
                // reported as a failure.
                if (bitmap != null && currentFile.exists()) {
                    callBack.onDownLoadSuccess(bitmap);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        }

        public void saveImageToGallery(Context context, Bitmap bmp) {
            // 首先保存图片
            File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "ishop");
            // mkdirs creates the "ishop" folder and any missing parents under the public Pictures
            // directory.
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The name is the current time in milliseconds plus ".jpg", so each save normally
            // makes a new file.
            String fileName = System.currentTimeMillis() + ".jpg";
            currentFile = new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(currentFile);
                // Quality 100 is the highest JPEG setting; a false return is turned into an
                // IOException so the catch below removes the partial file.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting here makes currentFile.exists() false, which is what makes run report a
                // failure.
                currentFile.delete();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    currentFile.delete();
                }
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(currentFile.getPath()))));
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The dialog is created on the first click after url has been set and reused afterward.
        if (distributionShareDialog == null && !TextUtils.isEmpty(url)) {
            distributionShareDialog = new DistributionShareDialog(this,
                    url, url, "邀请你代言", "", "", "",
                    "", "", true, null, "", false);
            // Sends share results to this activity's onComplete, onError and onCancel, which show
            // success, failure and cancel toasts.
            distributionShareDialog.setPlatformActionListener(this);
        }
        if (distributionShareDialog != null) {
            distributionShareDialog.show();
        }
    }
}
