/*
 * Screen for writing a forum post. It holds text and either up to six images or one video. The
 * first tap on the add slot opens a dialog that picks the mode. The mode is then fixed in typee,
 * and later taps skip the dialog. checkPermission requests permissions that depend on the SDK
 * level, then opens the picker. Picked files are turned into plain paths, appended to lists and
 * shown by the grid adapter. On submit, images are uploaded in one request or the video in
 * another, and the returned URL is sent with the text to BBSPublishPost. Text alone is published
 * directly. A successful publish shows the server's toast and closes the screen.
 */
package com.lc.peach.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.adapter.GridImageAdapter;
import com.lc.peach.conn.BBSPublishPost;
import com.lc.peach.conn.UploadPicPost;
import com.lc.peach.conn.UploadVideoPost;
import com.lc.peach.deleadapter.PictureAdapter2;
import com.lc.peach.dialog.PicOrVideoDialog;
import com.lc.peach.recycler.item.ButtonVideoItem;
import com.lc.peach.utils.GlideEngine;
import com.lc.peach.utils.TextUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class OutBBSActivity extends BaseActivity {

    @BindView(R.id.ed_content)
    EditText contentEd;

    /**
     * Grid of picked media plus an add slot; its max count and video flag are switched to match
     * the chosen mode.
     */
    GridImageAdapter adapter;

    @BindView(R.id.pic_rv)
    RecyclerView picRv;

    PictureAdapter2 pictureAdapter;

    @BindView(R.id.tv_sure)
    TextView sureTv;

    /**
     * Item list used only by onActivityResult; an item with no path acts as the trailing add slot.
     */
    List<ButtonVideoItem> list = new ArrayList<>();

    /**
     * Request code matched in onActivityResult.
     */
    private final int REQUEST_IMAGE = 200;

    /**
     * URLs returned by the upload requests and passed to the publish request; reset before each
     * image submit.
     */
    String pics = "", video = "";
    /**
     * Paths of every picked file in picking order; submit uploads all of them for images but only
     * the first for video.
     */
    List<LocalMedia> lists = new ArrayList<>();
    // 0 未选择类型，1 图片，2 视频
    int typee = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_bbs);
        initView();
    }


    public void initView() {
        ButterKnife.bind(this);
        setTitleName("发布");


        // Dialog that fixes the media mode on first use: onMan selects images with a limit of 6,
        // and onWoman selects video with a limit of 1.
        PicOrVideoDialog dialog = new PicOrVideoDialog(this) {
            @Override
            protected void onMan() {
                adapter.setSelectMax(6);
                adapter.setIsVideo(false);
                checkPermission(1, 6);
                dismiss();
            }

            @Override
            protected void onWoman() {
                adapter.setSelectMax(1);
                adapter.setIsVideo(true);
                checkPermission(2, 1);
                dismiss();
            }
        };

        adapter = new GridImageAdapter(MyApplication.getContext(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // typee 0 means no mode has been chosen yet. Once checkPermission has set it, the
                // same picker reopens directly.
                if (typee == 0) {
                    dialog.show();
                } else if (typee == 1) {
                    adapter.setSelectMax(6);
                    adapter.setIsVideo(false);
                    checkPermission(1, 6);
                } else if (typee == 2) {
                    adapter.setSelectMax(1);
                    adapter.setIsVideo(true);
                    checkPermission(2, 1);
                }

            }
        }, 1);
        // The adapter gets the same lists instance that picker results are appended to, and each
        // result calls setList with it again before notifying.
        picRv.setAdapter(adapter);


        adapter.setList(lists);


        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post text is required in every mode; an empty text stops the submit before
                // any upload.
                if (TextUtil.isNull(contentEd.getText().toString())) {
                    ToastUtils.showShort("请输入发帖内容");
                    return;
                }

                // Image mode: all picked images go up in one upload request, and the returned
                // fileurl is published with the text.
                if (typee == 1) {
                    if (lists.size() == 0) {
                        ToastUtils.showShort("请上传视频或者图片");
                        return;
                    }
                    // Cleared so a repeated submit does not reuse URLs from an earlier attempt.
                    pics = "";
                    video = "";
                    // Publishing is chained inside the upload success, so a post is only created
                    // after the images are stored.
                    UploadPicPost post = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, UploadPicPost.Info t) throws Exception {
                            super.onSuccess(toast, type, t);
                            pics = t.fileurl;
                            Log.e("----url", pics + "//" + t.fileurl);
                            BBSPublishPost bbsPublishPost = new BBSPublishPost(contentEd.getText().toString(), pics, video, new AsyCallBack<BBSPublishPost.Info>() {
                                @Override
                                public void onSuccess(String toast, int type, BBSPublishPost.Info t) throws Exception {
                                    super.onSuccess(toast, type, t);
                                    ToastUtils.showShort(toast);
                                    finish();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    ToastUtils.showShort(toast);
                                }
                            });
                            bbsPublishPost.execute(context);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.showShort(toast);
                        }
                    });
                    // Entries with an empty path are skipped, so picArr can hold fewer files than
                    // lists.
                    for (int i = 0; i < lists.size(); i++) {
                        if (!TextUtil.isNull(lists.get(i).getPath())) {
                            post.picArr.add(new File(lists.get(i).getPath()));
                        }
                    }
                    post.execute(context);
                } else if (typee == 2) {
                    // Video mode needs a picked file; the upload below reads lists.get(0).
                    if (lists.size() == 0) {
                        ToastUtils.showShort("请上传视频或者图片");
                        return;
                    }
                    // The upload result url becomes the video field and pics is sent empty, so a
                    // video post never carries images.
                    UploadVideoPost videoPost = new UploadVideoPost(new AsyCallBack<UploadVideoPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, UploadVideoPost.Info t) throws Exception {
                            super.onSuccess(toast, type, t);
                            pics = "";
                            video = t.url;
                            BBSPublishPost bbsPublishPost = new BBSPublishPost(contentEd.getText().toString(), pics, video, new AsyCallBack<BBSPublishPost.Info>() {
                                @Override
                                public void onSuccess(String toast, int type, BBSPublishPost.Info t) throws Exception {
                                    super.onSuccess(toast, type, t);
                                    ToastUtils.showShort(toast);
                                    finish();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    ToastUtils.showShort(toast);
                                }
                            });
                            bbsPublishPost.execute(context);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.showShort(toast);
                        }
                    });
                    // Only the first picked entry is uploaded, even if repeated picks have
                    // appended more.
                    videoPost.video = new File(lists.get(0).getPath());
                    videoPost.execute(true);

                } else {
                    // No mode was chosen, so the post is published as text with empty image and
                    // video fields.
                    pics = "";
                    video = "";

                    BBSPublishPost bbsPublishPost = new BBSPublishPost(contentEd.getText().toString(), pics, video, new AsyCallBack<BBSPublishPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, BBSPublishPost.Info t) throws Exception {
                            super.onSuccess(toast, type, t);
                            ToastUtils.showShort(toast);
                            finish();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.showShort(toast);
                        }
                    });
                    bbsPublishPost.execute(context);
                }
            }
        });

    }

    /**
     * Handles results tagged with REQUEST_IMAGE by merging the returned paths into list and
     * refreshing pictureAdapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                //返回多选图片的地址集合
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // Removes the trailing add slot before appending. For example, [a, slot] plus two
                // new paths becomes [a, b, c].
                this.list.remove(this.list.size() - 1);
                for (int i = 0; i < pathList.size(); i++) {
                    ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                    buttonVideoItem.path = pathList.get(i);
                    list.add(buttonVideoItem);
                }

                // The add slot is re-added only while fewer than 3 items remain; the [a, b, c]
                // example ends with no slot.
                if (this.list.size() < 3) {
                    this.list.add(new ButtonVideoItem());
                }
                pictureAdapter.notifyDataSetChanged();

            }
        }
    }


    /**
     * Asks for the storage and camera permissions that fit the running SDK, then opens the image
     * picker (type 1) or the video picker (type 2).
     */
    private void checkPermission(int type, int count) {
        String[] permission;
        int sdkInt = getApplicationContext().getApplicationInfo().targetSdkVersion;
        // On API 33 (TIRAMISU) or newer, whether that is the target SDK or the running device, the
        // granular media permissions replace storage access.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO"};
        } else {
            // Below 33, API 30 (R) and above ask for all-files access, and older versions ask for
            // read and write storage.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                permission = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            } else {
                permission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            }

        }
        // The mode is stored before the request returns, so it stays set even if permission is
        // denied.
        typee = type;
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker opens only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (all) {
                            if (type == 1) {
                                adapter.setSelectMax(6);
                                adapter.setIsVideo(false);
                                showPhoto(count);
                            } else if (type == 2) {
                                adapter.setSelectMax(1);
                                adapter.setIsVideo(true);
                                showVideo();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial only runs the library's default handling; nothing on this
                        // screen changes.
                        OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });
    }

    private void showVideo() {
        // Opens a single-video gallery limited to clips of 15 seconds or less (both recorded and
        // filtered). Each file is copied into the app sandbox and passed through Luban, which
        // leaves files under about 1000 KB uncompressed.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setMaxSelectNum(1)
                .isPreviewImage(false)
                .isPreviewAudio(false)
                .isPreviewVideo(false)
                .setRecordVideoMaxSecond(15)
                .setFilterVideoMaxSecond(15)
                .isPreviewFullScreenMode(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)))
                .setCompressEngine((CompressFileEngine) (context, list, call) -> Luban.with(context).load(list).ignoreBy(1000).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    // A failed compression reports null as the compressed path for that source.
                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            call.onCallback(source, null);
                        }
                    }
                }).launch()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        ArrayList<String> effectiveCompressionPathList = new ArrayList<>();
                        for (LocalMedia media : result) {
                            String path;
                            // Path choice per result: the compressed path if compression ran,
                            // otherwise the sandbox copy, otherwise the original real path when
                            // the sandbox path is empty.
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else {
                                if (TextUtils.isEmpty(media.getSandboxPath())) {
                                    path = media.getRealPath();
                                } else {
                                    path = media.getSandboxPath();
                                }
                            }
                            // A fresh LocalMedia holding only the chosen path is stored, so submit
                            // reads exactly that path.
                            LocalMedia media1 = new LocalMedia();

                            media1.setPath(path);

                            lists.add(media1);
                        }

                        // Results are appended, so a second pick adds to the entries already in
                        // lists.
                        adapter.setList(lists);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showPhoto(int count) {
        // The pick limit is 6 minus the adapter's item count plus 1. For example, with
        // getItemCount at 3 the picker allows 4 more images.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(6 - adapter.getItemCount() + 1)
                .isPreviewImage(false)
                .isPreviewAudio(false)
                .isPreviewVideo(false)
                .isPreviewFullScreenMode(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)))
                .setCompressEngine((CompressFileEngine) (context, list, call) -> Luban.with(context).load(list).ignoreBy(1000).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            call.onCallback(source, null);
                        }
                    }
                }).launch()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        ArrayList<String> effectiveCompressionPathList = new ArrayList<>();
                        for (LocalMedia media : result) {
                            String path;
                            // Same path choice as in showVideo: compressed, then sandbox, then
                            // real path.
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else {
                                if (TextUtils.isEmpty(media.getSandboxPath())) {
                                    path = media.getRealPath();
                                } else {
                                    path = media.getSandboxPath();
                                }
                            }
                            LocalMedia media1 = new LocalMedia();

                            media1.setPath(path);

                            lists.add(media1);
                        }

                        // New images are appended after earlier picks, and the grid is refreshed
                        // from the same list.
                        adapter.setList(lists);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

}
