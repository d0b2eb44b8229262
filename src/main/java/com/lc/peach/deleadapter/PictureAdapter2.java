/*
 * Shows a row of picture tiles for upload, backed by a caller-supplied list of ButtonVideoItem in
 * which an entry with an empty path is the add tile and any other entry shows its picture. Tapping
 * the add tile opens PictureSelector for the number of pictures still allowed. The chosen files
 * pass through the sandbox and Luban compress engines, and their paths take the add tile's place
 * in the list, followed by a new add tile while there is still room. Deleting a picture removes
 * its entry and restores an add tile when needed. The list is changed in place, and every change
 * is followed by a full rebind.
 */
package com.lc.peach.deleadapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.ButtonVideoItem;
import com.lc.peach.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PictureAdapter2 extends DelegateAdapter.Adapter<PictureAdapter2.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The list is the caller's own object, not a copy, so delete clicks and picker results change
     * what the caller holds.
     */
    private List<ButtonVideoItem> wntjItem;
    /**
     * Picture limit; 0 stands for 6 in getItemCount, in the select count and in the add-tile check
     * after picking.
     */
    private int maxImg = 0;

    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public PictureAdapter2(Activity activity, List<ButtonVideoItem> wntjItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    /**
     * 允许上传的最大图片数量
     * @param maxImg 为 0 时默认 6 张
     */
    public PictureAdapter2(Activity activity, List<ButtonVideoItem> wntjItem, int maxImg) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
        this.maxImg = maxImg;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each tile is inflated from the upload layout and run through the screen scaler before
        // the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_phone_upload, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ButtonVideoItem videoItem = wntjItem.get(position);
        // TextUtils.isEmpty treats a null path as empty too, so an entry with no path at all is
        // also shown as the add tile.
        if (TextUtils.isEmpty(videoItem.path)) {
            holder.nophone.setVisibility(View.VISIBLE);
            holder.yesphone.setVisibility(View.GONE);
            holder.nophone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maxImg != 0) {
                        // The add tile is subtracted from the list size, so maxImg 9 with three
                        // pictures plus the add tile (size 4) lets the picker choose 9 - 3 = 6.
                        showPhoto(maxImg - (wntjItem.size() - 1));
                    } else {
                        showPhoto(6 - (wntjItem.size() - 1));
                    }
                }
            });
        } else {
            holder.nophone.setVisibility(View.GONE);
            holder.yesphone.setVisibility(View.VISIBLE);
            // The picture is loaded from the stored path, which may be a compressed, sandbox or
            // real file path set in onResult.
            GlideLoader.getInstance().get(activity, videoItem.path, holder.image);

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After removing, a list whose last item holds a picture (it was full) has no
                    // add slot, so one is appended, whatever maxImg is.
                    wntjItem.remove(videoItem);
                    if (wntjItem.isEmpty() || !TextUtils.isEmpty(wntjItem.get(wntjItem.size() - 1).path)) {
                        wntjItem.add(new ButtonVideoItem());
                    }
                    // Removal shifts later positions and may append a tile, so the whole adapter
                    // is rebound instead of a single item.
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // At most the limit plus one add slot is shown even if the list grows larger.
        int shown = (maxImg != 0 ? maxImg : 6) + 1;
        // Example: with maxImg 0 the cap is 7, so a list of 9 entries shows only its first 7.
        if (wntjItem.size() <= shown) {
            return wntjItem.size();
        } else {
            return shown;
        }
    }

    /**
     * nophone 无图片时显示
     * yesphone 有图片时显示
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.evaluate_image)
        ImageView image;
        @BindView(R.id.evaluate_delete)
        ImageView delete;
        @BindView(R.id.upload_phone_nophone)
        ViewGroup nophone;
        @BindView(R.id.upload_phone_yesphone)
        ViewGroup yesphone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens an image-only gallery capped at maxSelectNum with all previews turned off; the picks
     * go through the sandbox and compress engines configured here before onResult receives them.
     */
    private void showPhoto(int maxSelectNum) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxSelectNum)
                .isPreviewImage(false)
                .isPreviewAudio(false)
                .isPreviewVideo(false)
                .isPreviewFullScreenMode(false)
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setSandboxFileEngine((context, srcPath, mineType, call) ->
                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)))
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener call) {
                        // Luban works through every Uri in the batch, leaves files under the
                        // ignoreBy threshold uncompressed, and reports each result keyed by its
                        // source.
                        Luban.with(context)
                                .load(list)
                                .ignoreBy(1000)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // A null callback means nobody is waiting, so the result
                                        // is dropped.
                                        if (null != call) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (null != call) {
                                            // A file that fails to compress is still answered,
                                            // with a null path for its source.
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        // The last entry is the add tile that was tapped; it is removed before the
                        // new paths are appended, and it is added again afterwards only if there
                        // is still room.
                        wntjItem.remove(wntjItem.size() - 1);

                        for (LocalMedia image : result) {
                            // 优先压缩地址，其次沙盒地址，最后真实地址
                            String compressPath = "";
                            if (image.isCompressed()) {
                                compressPath = image.getCompressPath();
                            } else if(!TextUtils.isEmpty(image.getSandboxPath())){
                                compressPath = image.getSandboxPath();
                            } else {
                                compressPath = image.getRealPath();
                            }

                            ButtonVideoItem video = new ButtonVideoItem();
                            video.path = compressPath;
                            wntjItem.add(video);
                        }
                        // An add slot is appended again only while fewer than the limit (maxImg, or
                        // 6 when it is 0) items remain, so a full list of pictures has none.
                        if (wntjItem.size() < (maxImg != 0 ? maxImg : 6)) {
                            // Example with maxImg 0: two pictures plus the add tile, picking four,
                            // leaves 2 after the removal and 6 after appending; 6 is not below 6,
                            // so no tile is added. Picking three gives 5, and a tile brings it to
                            // 6.
                            wntjItem.add(new ButtonVideoItem());
                        }

                        // New entries were appended and the last one was replaced, so everything
                        // is rebound.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so every tile uses the same holder.
        return 7;
    }
}
