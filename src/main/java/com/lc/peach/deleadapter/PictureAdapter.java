package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.recycler.item.ButtonVideoItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Proof pictures of a return, at most three, in a grid. The item without a path is the add cell:
 * it opens the picture selector for the pictures still allowed, whose result (request 200) the
 * page adds to the shared list. A picture's delete button removes it and brings the add cell
 * back when it was missing.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {
    private static final int MAX = 3;
    private Context context;
    private List<ButtonVideoItem> list;

    public PictureAdapter(Context context, List<ButtonVideoItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_picture_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ButtonVideoItem item = list.get(position);
        if (TextUtils.isEmpty(item.path)) {
            holder.image.setImageResource(R.drawable.dele_picture_add);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                    // The add cell itself is not a picture, so size - 1 are already chosen.
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, MAX - (list.size() - 1));
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                    ((Activity) context).startActivityForResult(intent, 200);
                }
            });
        } else {
            GlideLoader.getInstance().get(context, item.path, holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(null);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(item);
                    if (list.isEmpty() || !TextUtils.isEmpty(list.get(list.size() - 1).path)) {
                        list.add(new ButtonVideoItem());
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dele_picture_image);
            delete = itemView.findViewById(R.id.dele_picture_delete);
        }
    }
}
