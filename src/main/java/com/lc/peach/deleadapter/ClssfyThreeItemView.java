/*
 * Binds the entries of one ClssfyThreeItemItem's list into a three-column grid. Each cell gets its
 * name and its thump picture, and a tap starts SearchResultActivity for that entry's id. The item
 * is held by reference, and a null inner list gives zero cells.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.recycler.item.ClssfyThreeItemItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Three-column grid of the third-level categories under one second-level title; each cell shows
 * the picture and name, and a tap searches that category.
 */
public class ClssfyThreeItemView extends DelegateAdapter.Adapter<ClssfyThreeItemView.ViewHolder> {
    private Activity activity;
    private GridLayoutHelper layoutHelper;
    private ClssfyThreeItemItem item;

    public ClssfyThreeItemView(Activity activity, ClssfyThreeItemItem item) {
        this.activity = activity;
        this.item = item;
        layoutHelper = new GridLayoutHelper(3);
        // With auto expand off, a short last row keeps its cells one column wide instead of
        // stretching them. For example, seven entries give rows of 3, 3 and 1, and the last cell
        // stays a third of the width.
        layoutHelper.setAutoExpand(false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_clssfy_three_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The adapter position indexes item.list directly, because this grid holds only that
        // list's entries.
        holder.name.setText(item.list.get(position).name);
        GlideLoader.getInstance().get(activity, item.list.get(position).thump, holder.pic);
        // position is final and read again when the tap happens, so the tap looks up item.list as
        // it is at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first-level searches, only goods_classify_id is sent, with no
                // oneclass or oneadv extras.
                activity.startActivity(new Intent(activity, SearchResultActivity.class)
                        .putExtra("goods_classify_id", item.list.get(position).id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return item.list == null ? 0 : item.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_clssfy_three_item_pic);
            name = itemView.findViewById(R.id.dele_clssfy_three_item_name);
        }
    }
}
