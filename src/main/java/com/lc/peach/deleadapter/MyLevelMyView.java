/*
 * Single-row header of the level screen. It applies the shared colour helper to the row, loads the
 * level picture from item.pic and shows item.name. The item is fixed at construction and nothing
 * in the row reacts to taps.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.MyLevelMyItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Head of "my level": the level badge picture and the level name.
 */
public class MyLevelMyView extends DelegateAdapter.Adapter<MyLevelMyView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Fixed at construction; its pic and name fields are read on every bind.
     */
    private MyLevelMyItem item;

    public MyLevelMyView(Context context, MyLevelMyItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_level_my, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The colour helper runs over the whole row before the picture and name are set.
        ChangeUtils.setViewColor(holder.itemView);
        // The picture URL goes to the shared image loader, which fills the pic view.
        GlideLoader.getInstance().get(context, item.pic, holder.pic);
        holder.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        // One header row per instance.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 121 is the key this header's holders are recycled under.
        return 121;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_my_level_my_pic);
            name = itemView.findViewById(R.id.dele_my_level_my_name);
        }
    }
}
