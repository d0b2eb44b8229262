/*
 * Shows an item's media full screen in a swipeable pager with a page counter, and saves the
 * current page's picture to the device gallery. initView reads the item and the start index from
 * the intent, then wires up the pager and the download button. A tap asks for storage permissions.
 * Once they are granted, onCamera waits for the app root callback, then onDownLoad runs
 * DownLoadImageService on a new thread. That service loads the full-size bitmap with Glide, writes
 * it as a JPEG under Pictures/ishop and asks the media scanner to index it. The worker reports
 * through ImageDownLoadCallBack, which posts a message to handler so the result toast appears on
 * the main thread.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.adapter.VideoPhotoPagerAdapter;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.recycler.item.AdvertItem;
import com.zcx.helper.app.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class MedioPhoneActivity extends BaseActivity{
    @BindView(R.id.mediophoto_vp_vp)
    ViewPager mPhotoVpVp;
    @BindView(R.id.photo_iv_xiazai)
    ImageView load;
    @BindView(R.id.tv_page)
    TextView tv_page;
    private AffirmDialog affirmDialog;
    /**
     * what value posted after a successful save; the switch in handler matches it by the literal
     * 1.
     */
    int MSG_VISIBLE = 1;
    /**
     * what value posted after a failed download or save; the switch in handler matches it by the
     * literal 2.
     */
    private int MSG_ERROR = 2;
    /**
     * Start index taken from the intent, or -1 when the extra is absent.
     */
    private int position;
    /**
     * Item passed in the intent; its list supplies the pages and download URLs, and a non-empty
     * videos list shifts page numbering by one.
     */
    private AdvertItem goodAdvertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medio_phone);
        initView();
    }


    public void initView(){
        ButterKnife.bind(this);
        // Hides the status bar so the pager fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        position = getIntent().getIntExtra("position", -1);
        goodAdvertView = (AdvertItem) intent.getSerializableExtra("shop_goods");
        // The "shop_goods" extra is required: without it goodAdvertView is null and this line
        // throws a NullPointerException.
        VideoPhotoPagerAdapter imagePagerAdapter =new VideoPhotoPagerAdapter(goodAdvertView.list,this);
        mPhotoVpVp.setAdapter(imagePagerAdapter);
        // A limit equal to the page count keeps every page attached while swiping, instead of
        // rebuilding pages outside the default window of one on each side.
        mPhotoVpVp.setOffscreenPageLimit(goodAdvertView.list.size());
        if (goodAdvertView.videos.size() > 0){
            //代表有视频
            tv_page.setText((position+2)+"/" + goodAdvertView.list.size());
            mPhotoVpVp.setCurrentItem(position+1);
        }else {
            tv_page.setText((position+1)+"/" + goodAdvertView.list.size());
            mPhotoVpVp.setCurrentItem(position);
        }
        mPhotoVpVp.setOnPageChangeListener(new  androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With videos present, page 0 is the video page, so the counter and the download
                // button are hidden there and shown again on any other page.
                if (i==0&&goodAdvertView.videos.size() > 0){
                    tv_page.setVisibility(View.GONE);
                    load.setVisibility(View.GONE);
                }else {
                    load.setVisibility(View.VISIBLE);
                    tv_page.setVisibility(View.VISIBLE);
                }
                // The counter is the pager index plus one, out of the list size.
                tv_page.setText((i+1)+"/" + goodAdvertView.list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 links this request to the @PermissionSuccess(requestCode = 100)
                // method onCamera, which runs only after both permissions are granted.
                PermissionGen.with(MedioPhoneActivity.this)
                        .addRequestCode(100)
                        .permissions(
                                READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE
                        ).request();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionGen, which dispatches to the method annotated for
        // the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        // The download starts only inside onSuccess of the app root callback. The picture URL is
        // read from the list at the pager's current index at that moment.
        MyApplication.INSTANCE.initAppRoot(this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {
                if (goodAdvertView.videos.size() > 0){
                    onDownLoad(goodAdvertView.list.get(mPhotoVpVp.getCurrentItem()).picUrl);
                }else {
                    onDownLoad(goodAdvertView.list.get(mPhotoVpVp.getCurrentItem()).picUrl);
                }

            }
        },0);
    }
    /**
     * Starts one background download for picUrl. Both callbacks run on the worker thread, so they
     * only post a Message and leave the UI work to handler.
     */
    private void onDownLoad(String picUrl) {
        DownLoadImageService downLoadImageService = new DownLoadImageService(getApplicationContext(), picUrl, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                Message message = new Message();
                message.what = MSG_VISIBLE;
                if (handler != null) {
                    // A zero delay still queues the message on handler's looper, so the toast is
                    // shown on the main thread rather than on the worker.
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
        // Glide's get() blocks until the image is loaded, which is why the service runs on its own
        // thread instead of the main thread.
        new Thread(downLoadImageService).start();
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that constructs the activity.
     */
    public Handler handler = new Handler() {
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
     * Result channel from DownLoadImageService: on success it receives the loaded bitmap, on
     * failure it receives no detail.
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);
        void onDownLoadFailed();
    }

    /**
     * Inner class, so it can reach the activity's members. Each instance handles one URL and one
     * save.
     */
    class DownLoadImageService implements Runnable {
        private Context context;
        private ImageDownLoadCallBack callBack;
        private String url;
        /**
         * Set by saveImageToGallery and read in run's finally block. It stays null if no bitmap
         * was loaded.
         */
        private File currentFile;
        public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack){
            this.url = url;
            this.callBack = callBack;
            this.context = context;
        }
        @Override
        public void run() {
            Bitmap bitmap = null;
            try {
                // SIZE_ORIGINAL asks for the image at its source dimensions. get() waits for the
                // load and throws if it fails.
                bitmap = Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                if(bitmap != null){
                    saveImageToGallery(context, bitmap);
                }
            } catch (Exception e) {
                // Failures are only logged here; the finally block below turns them into the
                // failure callback.
                e.printStackTrace();
            }finally {
                // Success needs both a bitmap and the written file. When bitmap is null the &&
                // stops before currentFile is read, so the still-null file is never touched.
                // Exactly one callback fires per run.
                if(bitmap != null && currentFile.exists()) {
                    callBack.onDownLoadSuccess(bitmap);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        }

        /*
         * 保存图片到图库
         */
        public void saveImageToGallery(Context context, Bitmap bmp) {
            // 首先保存图片
            File appDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsoluteFile();
            // Pictures is the shared public directory. The ishop subfolder is created on first
            // use.
            File newDir = new File(appDir, "ishop");
            if (!newDir.exists()) {
                newDir.mkdirs();
            }
            // A millisecond timestamp gives each save its own file name.
            String fileName = System.currentTimeMillis() + ".jpg";
            currentFile = new File(newDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(currentFile);
                // Quality 100 is the highest JPEG setting. A false return is turned into an
                // exception so it takes the same cleanup path as an I/O error.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Removing the partial file makes exists() false, so run reports failure instead
                // of success.
                currentFile.delete();
            } finally {
                // The stream is closed on every path, including after a failed write.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(currentFile.getPath()))));
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases every JzvdStd player once the screen is no longer visible, so video
        // playback does not continue in the background.
        JzvdStd.releaseAllVideos();
    }
}
