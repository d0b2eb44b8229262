/*
 * Shows upload tiles from a caller-supplied list of ButtonVideoItem, where an empty path marks the
 * add tile, but picking goes through MultiImageSelectorActivity with room for six pictures.
 * Tapping the add tile asks for storage, camera and audio permissions and starts the selector for
 * a result. That result goes to the activity under request code 200; this adapter never reads it,
 * so the activity must fill the list. Deleting a picture removes its entry and may restore the add
 * tile, followed by a full rebind.
 */
package com.lc.peach.deleadapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PictureAdapter3 extends DelegateAdapter.Adapter<PictureAdapter3.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<ButtonVideoItem> wntjItem;

    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    public PictureAdapter3(Activity activity, List<ButtonVideoItem> wntjItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_phone_upload, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ButtonVideoItem videoItem = wntjItem.get(position);
        if (TextUtils.isEmpty(videoItem.path)) {
            holder.nophone.setVisibility(View.VISIBLE);
            holder.yesphone.setVisibility(View.GONE);
            holder.nophone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission request uses code 103, and the selector intent is built and
                    // started in the same click.
                    PermissionGen.needPermission(activity, 103,
                            needPermissions
                    );
                    // The select count 7 - size includes the add tile in the size, so two pictures
                    // plus the add tile (size 3) allow 7 - 3 = 4 more picks.
                    Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                    // whether show camera
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                    // max select image amount
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 7 - wntjItem.size());
                    // select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                    // Request code 200 routes the picked paths to the activity's onActivityResult,
                    // not to this adapter.
                    activity.startActivityForResult(intent, 200);
                }
            });
        } else {
            holder.nophone.setVisibility(View.GONE);
            holder.yesphone.setVisibility(View.VISIBLE);

            GlideLoader.getInstance().get(activity, videoItem.path, holder.image);

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wntjItem.remove(videoItem);
                    // Only a size of 5 after removal is checked. Six pictures drop to 5 with a
                    // picture at index 4, so an add tile is appended. Five pictures plus the add
                    // tile drop to 5 with the add tile at index 4, so nothing is added.
                    if (wntjItem.size() == 5) {
                        if (TextUtils.isEmpty(wntjItem.get(4).path)) {
                        } else {
                            wntjItem.add(new ButtonVideoItem());
                        }
                    }
                    // Positions after the removed entry shift, so the whole adapter is rebound.
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // At most seven entries are shown, six pictures plus an add tile, even if the list is
        // longer.
        if (wntjItem.size() <= 7) {
            return wntjItem.size();
        } else {
            return 7;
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

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all tiles share one holder kind.
        return 7;
    }
}
