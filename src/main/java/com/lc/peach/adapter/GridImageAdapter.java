package com.lc.peach.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.activity.FullVideoActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (or one video) followed by an add cell while fewer than selectMax are
 * picked. The add cell reports to the listener; the delete mark removes the entry from the list
 * the screen handed in, so the screen's list stays the one that is uploaded.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 6;
    private boolean isVideo;
    /**
     * 1 lets the user remove picked entries; any other value shows them without a delete mark.
     */
    private int type;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener, int type) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
        this.type = type;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * In video mode the picked entry is a clip, drawn by its first frame and played on a tap.
     */
    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_phone_upload, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.nophone.setVisibility(View.VISIBLE);
            holder.yesphone.setVisibility(View.GONE);
            holder.nophone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.nophone.setVisibility(View.GONE);
        holder.yesphone.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // Glide draws a local video file as its first frame, so pictures and video share the call.
        GlideLoader.getInstance().get(context, media.getPath(), holder.image);
        final String path = media.getPath();
        // In video mode a tap on the picked clip plays it full screen.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo) {
                    context.startActivity(new Intent(context, FullVideoActivity.class).putExtra("url", path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        holder.delete.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < list.size()) {
                    list.remove(index);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Told when the add cell is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;
        ViewGroup nophone;
        ViewGroup yesphone;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.evaluate_image);
            delete = itemView.findViewById(R.id.evaluate_delete);
            nophone = itemView.findViewById(R.id.upload_phone_nophone);
            yesphone = itemView.findViewById(R.id.upload_phone_yesphone);
        }
    }
}
